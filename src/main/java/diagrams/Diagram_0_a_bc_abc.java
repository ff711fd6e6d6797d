/*
 * Builds a layout where b and c coincide and overlap a. generator() reuses the two-curve layout of
 * Diagram_0_a_b_ab, passing bc as its second area and abc as the overlap, then stores a copy of
 * that second curve as the third. getDisplayCurves() leaves realCurves untouched when
 * separateConcurrent is set. It shrinks the copied curve toward its centre by
 * concurrentSeparation, or by 1.6 times that without improveLayout, and places any point inside
 * that distance halfway instead.
 */
package diagrams;

import java.awt.geom.Point2D;

import processing.Curve;
import processing.Util;

/**
 * a diagram in which curves b and c coincide
 */
public class Diagram_0_a_bc_abc extends Diagram {

    public Diagram_0_a_bc_abc(double a, double b, double c, double ab, double ac, double bc, double abc,
                              boolean improvedLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc, improvedLayout, concurrentSeparation);
    }

    public String getAbstractDescription() {
        return "0 a bc abc";
    }

    protected boolean generator() {


        Diagram d = new Diagram_0_a_b_ab(a, bc, 0, abc, 0, 0, 0, improveLayout, 0);

        realCurves[0] = d.getRealCurves()[0];
        realCurves[1] = d.getRealCurves()[1];
        // c gets its own Curve object with b's points, so the two coincide without sharing an
        // instance.
        realCurves[2] = new Curve(d.getRealCurves()[1]);

        if (improveLayout) {
            usesCircles = true;
        } else {
            usesCircles = false;
        }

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
