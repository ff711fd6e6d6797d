/*
 * Builds two nested curves: an outer one of area ab + abc that stands for both a and b, and an
 * inner one of area abc for c, both at the origin. generator() makes triangles from those areas
 * or, with improveLayout, regular polygons, each scaled on its own to its target area. It then
 * stores a copy of the outer curve as the second curve. getDisplayCurves() copies all three and,
 * under separateConcurrent, shrinks only the second copy toward its centre so the coincident a and
 * b outlines separate; c is left as generated.
 */
package diagrams;

import java.awt.geom.Point2D;

import processing.Curve;
import processing.Util;

public class Diagram_0_ab_abc extends Diagram {

    public Diagram_0_ab_abc(double a, double b, double c, double ab, double ac, double bc, double abc,
                            boolean improvedLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc, improvedLayout, concurrentSeparation);
    }

    public String getAbstractDescription() {
        return "0 ab abc";
    }

    protected boolean generator() {

        double abPlusabcTriangleArea = ab + abc;
        double abPlusabcTriangleSide = Util.equilateralSideFromArea(abPlusabcTriangleArea);

        double abcTriangleSide = Util.equilateralSideFromArea(abc);

        double abPlusabcTriangleHeight = Util.equilateralHeightFromSide(abPlusabcTriangleSide);
        double abcTriangleHeight = Util.equilateralHeightFromSide(abcTriangleSide);

        // Polygon radii are half the triangle side; the scaling in the improveLayout branch then
        // brings each area to its target.
        double abPlusABCTriangleRadius = abPlusabcTriangleSide / 2.0;
        double abcTriangleRadius = abcTriangleSide / 2.0;

        double abcX = 0;
        double abcY = 0;

        double abPlusabcX = 0;
        double abPlusabcY = 0;

        int numberOfSides = REGULAR_POLYGON_POINTS;


        Curve abPlusabcCurve = Util.generateEquilateralTriangleUp(abPlusabcX, abPlusabcY, abPlusabcTriangleHeight);
        Curve abcCurve = Util.generateEquilateralTriangleUp(abcX, abcY, abcTriangleHeight);

        usesCircles = false;


        if (improveLayout) {

            usesCircles = true;

            // replace the triangles with circle approximations at the same positions
            abPlusabcCurve = Util.generateRegularPolygon(abPlusabcX, abPlusabcY, abPlusABCTriangleRadius,
                                                         numberOfSides);
            abcCurve = Util.generateRegularPolygon(abcX, abcY, abcTriangleRadius, numberOfSides);

            // scale both curves so their areas are correct
            double currentArea = abPlusabcCurve.area();

            double scaleFactor = abPlusabcTriangleArea / currentArea;
            scaleFactor = Math.sqrt(scaleFactor);
            abPlusabcCurve.scale(scaleFactor);


            // The inner curve is scaled separately against its own target: an ab of 3 and an abc
            // of 1 give an outer area of 4 and an inner area of 1.
            currentArea = abcCurve.area();

            scaleFactor = abc / currentArea;
            scaleFactor = Math.sqrt(scaleFactor);
            abcCurve.scale(scaleFactor);
        }
        // The copy is made after scaling, so a and b share the final outline.
        Curve abCurve = new Curve(abPlusabcCurve);


        realCurves = new Curve[3];

        realCurves[0] = abPlusabcCurve;
        realCurves[1] = abCurve;
        realCurves[2] = abcCurve;

        return true;
    }

    public Curve[] getDisplayCurves() {

        if (!separateConcurrent) {
            return super.getDisplayCurves();
        }

        Curve[] displayCurves = new Curve[3];

        displayCurves[0] = new Curve(realCurves[0]);
        displayCurves[1] = new Curve(realCurves[0]);
        displayCurves[2] = new Curve(realCurves[2]);

        // find the circle centre
        Point2D.Double centre = displayCurves[1].findCentre();

        // pull the points of the concurrent curve towards its centre
        for (Point2D.Double p : displayCurves[1].getPoints()) {
            double distance = Util.distance(p, centre);

            double k = ((distance - concurrentSeparation) / distance);
            if (!improveLayout) {
                k = ((distance - (concurrentSeparation * 1.6)) / distance);
            }


            // A point within one separation of the centre is set halfway instead of reaching or
            // passing it.
            if (k <= 0.0) {
                k = 0.5;
            }

            Point2D.Double newPoint = Util.betweenPoints(centre, p, k);

            p.x = newPoint.x;
            p.y = newPoint.y;
        }

        return displayCurves;
    }

}
