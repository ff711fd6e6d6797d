/*
 * Handles the case where a and b coincide and c is absent. generator() makes one triangle, or a
 * regular polygon with improveLayout, and scales it to area ab. It then stores it together with a
 * copy of it as the second curve, and null as the third. getDisplayCurves() works on copies and
 * shrinks the second one toward its centre so the two coincident outlines can be told apart.
 */
package diagrams;

import java.awt.geom.Point2D;

import processing.Curve;
import processing.Util;

public class Diagram_0_ab extends Diagram {

    public Diagram_0_ab(double a, double b, double c, double ab, double ac, double bc, double abc,
                      boolean improvedLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc, improvedLayout, concurrentSeparation);
    }

    public String getAbstractDescription() {
        return "0 ab";
    }

    protected boolean generator() {

        Curve abCurve = Util.generateEquilateralTriangleUp(0, 0, 1);

        usesCircles = false;


        if (improveLayout) {
            usesCircles = true;

            abCurve = Util.generateRegularPolygon(0, 0, 1, REGULAR_POLYGON_POINTS);
        }

        // scale the curve so that its area is ab
        double currentArea = abCurve.area();

        // Area grows with the square of the scale, hence the square root: a unit-radius polygon of
        // area about 3.14 and an ab of 12.57 give a factor of about 2.
        double scaleFactor = ab / currentArea;
        scaleFactor = Math.sqrt(scaleFactor);
        abCurve.scale(scaleFactor);

        Curve a = new Curve(abCurve);
        Curve b = null;

        realCurves = new Curve[3];

        realCurves[0] = abCurve;
        realCurves[1] = a;
        realCurves[2] = b;

        return true;
    }

    @Override
    public Curve[] getDisplayCurves() {

        if (!separateConcurrent) {
            return super.getDisplayCurves();
        }

        Curve[] displayCurves = new Curve[3];

        displayCurves[0] = new Curve(realCurves[0]);
        displayCurves[1] = new Curve(realCurves[0]);
        // c has no curve in this diagram, so its slot stays null, as it does in realCurves.
        displayCurves[2] = null;

        // find the circle centre
        Point2D.Double centre = displayCurves[1].findCentre();

        // pull the points of the concurrent curve towards its centre
        for (Point2D.Double p : displayCurves[1].getPoints()) {
            double distance = Util.distance(p, centre);

            double k = ((distance - concurrentSeparation) / distance);
            if (!improveLayout) {
                k = ((distance - (concurrentSeparation * 1.6)) / distance);
            }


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
