package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

public class Diagram_0_a_ab_bc_abc extends Diagram {

	/**
	 * Diagram for the abstract description "0 a ab bc abc". For
	 * explanation of the methods associated with it, see Diagram.java.
	 */
	public Diagram_0_a_ab_bc_abc(
			double a,
			double b,
			double c,
			double ab,
			double ac,
			double bc,
			double abc,
			boolean improveLayout,
			double concurrentSeparation) {

		super(a, b, c, ab, ac, bc, abc, improveLayout, concurrentSeparation);

	}

	@Override
	public String getAbstractDescription() {

		/**
		 * Retrieve a coded string to describe the ordering in which the subsets occur in data. Will be something along the
		 * lines of a a b b c.
		 */

		return "0 a ab bc abc";

	}

	/**
	 * Builds the two outer curves from a straight-edged two-curve layout whose overlap holds
	 * ab+abc, then places abc as a triangle inside that overlap.
	 */
	@Override
	protected boolean generator() {
	
		/**
		 * This method is used to generate the realCurves from the data points.
		 */

		Diagram d = new Diagram_0_a_b_ab(a, bc, 0, ab + abc, 0, 0, 0, false, 0);

		Curve curve0 = d.getRealCurves()[0];
		Curve curve1 = d.getRealCurves()[1];

		ArrayList<Point2D.Double> points0 = curve0.getPoints();
		ArrayList<Point2D.Double> points1 = curve1.getPoints();
		ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();

		// These are where curve 1's edges 0-2 and 1-2 meet the line through curve 0's points 0 and
		// 1. The segment between them is the abc base.
		Point2D.Double cross1 = Util.getLineLineIntersection(points1.get(0), points1.get(2), points0.get(0), points0.get(1));
		Point2D.Double cross2 = Util.getLineLineIntersection(points1.get(1), points1.get(2), points0.get(0), points0.get(1));

		double baseABC = cross2.y - cross1.y;
		// Triangle area is base times height over two, so base 4 and abc 6 give height 3. The apex
		// is centred on the base and lies to its left.
		double heightABC = (2 * abc) / baseABC;
		double xABC = cross1.x - heightABC;
		double yABC = (cross1.y + cross2.y) / 2;

		Point2D.Double pointABC = new Point2D.Double(xABC, yABC);

		// Curve 2 leaves curve 1 at point 0, detours around the abc triangle, and rejoins at point
		// 1.
		points2.add(points1.get(0));
		points2.add(cross1);
		points2.add(pointABC);
		points2.add(cross2);
		points2.add(points1.get(1));

		Curve curve2 = new Curve(points2);

		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;

		return true;

	}

	@Override
	public Curve[] getDisplayCurves() {

		/**
		 * This is an optional function which can be used to modify how the
		 * realCurves are displayed on screen. This must return curves
		 * with an identical ordering to the realCurves.
		 * 
		 * This is not abstract, it can be left unchanged from the default
		 * parent implementation.
		 */

		if (!separateConcurrent) {
			return super.getDisplayCurves();
		}

		Curve[] displayCurves = new Curve[3];
		displayCurves[0] = new Curve(realCurves[0]);
		displayCurves[1] = new Curve(realCurves[1]);
		displayCurves[2] = new Curve(realCurves[2]);

		Point2D.Double centre = displayCurves[2].findCentre();

		for (Point2D.Double p : displayCurves[2].getPoints()) {

			double distance = Util.distance(p, centre);
			// Pulls points inward by the separation, and fraction falls back to 0.5 for points too
			// close to the centre.
			double fraction = (distance - (concurrentSeparation)) / distance;

			if (fraction <= 0) {
				fraction = 0.5;
			}

			Point2D.Double newPoint = Util.betweenPoints(centre, p, fraction);

			p.x = newPoint.x;
			p.y = newPoint.y;

		}

		return displayCurves;

	}

}
