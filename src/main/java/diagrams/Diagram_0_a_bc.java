/*
 * Lays out three curves where a stands apart and c coincides with b. generator() places a and bc
 * side by side with a gap, then stores a copy of the bc curve as the third curve. The shapes are
 * triangles or, with improveLayout, regular polygons scaled so that a has area a.
 * getDisplayCurves() returns the base display unless separateConcurrent is set; otherwise it works
 * on copies and shrinks the coincident copy inward so both outlines show.
 */
package diagrams;

import java.awt.geom.Point2D;

import processing.Curve;
import processing.Util;

public class Diagram_0_a_bc extends Diagram {

    public Diagram_0_a_bc(double a, double b, double c, double ab, double ac, double bc, double abc,
                          boolean improvedLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc, improvedLayout, concurrentSeparation);
    }

    public String getAbstractDescription() {
        return "0 a bc";
    }

    protected boolean generator() {

        double aTriangleSide = Util.equilateralSideFromArea(a);
        double bcTriangleSide = Util.equilateralSideFromArea(bc);

        double aTriangleHeight = Util.equilateralHeightFromSide(aTriangleSide);
        double bcTriangleHeight = Util.equilateralHeightFromSide(bcTriangleSide);

        double aTriangleRadius = aTriangleSide / 2.0;
        double bcTriangleRadius = bcTriangleSide / 2.0;

        double aX = 0;
        double aY = 0;

        // The gap grows with the radii: radii 1 and 2 with a CURVE_GAP of 0.1 leave the edges 0.3
        // apart and the centres 3.3 apart.
        double distanceBetweenCircleEdges = CURVE_GAP * (aTriangleRadius + bcTriangleRadius);

        double bcX = aTriangleRadius + bcTriangleRadius + distanceBetweenCircleEdges;
        double bcY = 0;

        Curve aCurve = Util.generateEquilateralTriangleUp(aX, aY, aTriangleHeight);
        Curve bcCurve = Util.generateEquilateralTriangleUp(bcX, bcY, bcTriangleHeight);

        usesCircles = false;

        if (improveLayout) {

            usesCircles = true;

            // replace the triangles with circle approximations at the same positions
            aCurve = Util.generateRegularPolygon(aX, aY, aTriangleRadius, REGULAR_POLYGON_POINTS);
            bcCurve = Util.generateRegularPolygon(bcX, bcY, bcTriangleRadius, REGULAR_POLYGON_POINTS);

            // scale the diagram so that the area of a is correct
            double currentArea = aCurve.area();

            // Both polygons get their radius from a triangle side by the same rule, so their areas
            // stand in the same ratio to a and bc, and one factor corrects both. Area grows with
            // the square of the factor: a current area of 1 and an a of 4 give a factor of 2.
            double scaleFactor = a / currentArea;
            scaleFactor = Math.sqrt(scaleFactor);
            realCurves = new Curve[] { aCurve, bcCurve, null }; // scale() works on the stored curves
            scale(scaleFactor);
        }
        // The copy is made after any scaling, so the third curve gets the final coordinates.
        Curve abcCurve = new Curve(bcCurve);

        realCurves = new Curve[3];

        realCurves[0] = aCurve;
        realCurves[1] = bcCurve;
        realCurves[2] = abcCurve;

        return true;
    }

    public Curve[] getDisplayCurves() {

        if (!separateConcurrent) {
            return super.getDisplayCurves();
        }

        Curve[] displayCurves = new Curve[3];

        displayCurves[0] = new Curve(realCurves[0]);
        displayCurves[1] = new Curve(realCurves[1]);
        displayCurves[2] = new Curve(realCurves[1]);

        // find the circle centre
        Point2D.Double centre = displayCurves[2].findCentre();

        // pull the points of the concurrent curve towards its centre
        for (Point2D.Double p : displayCurves[2].getPoints()) {
            double distance = Util.distance(p, centre);

            // k is the fraction of the way from the centre to the point. A distance of 10 and a
            // separation of 1 give k = 0.9, which moves the point 1 unit inward; the triangle case
            // uses 1.6 times the separation, giving 0.84.
            double k = ((distance - concurrentSeparation) / distance);
            if (!improveLayout) {
                k = ((distance - (concurrentSeparation * 1.6)) / distance);
            }

            // A point no farther out than the separation would reach or pass the centre, so it is
            // placed halfway instead.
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
