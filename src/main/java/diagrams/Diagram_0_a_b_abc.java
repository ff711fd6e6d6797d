/*
 * Builds the three-curve layout for the regions a, b and abc. It takes two overlapping curves from
 * a Diagram_0_a_b_ab built with abc in its ab position, then forms the third curve from their
 * overlap. With improveLayout, it finds the two points where the outlines cross, splits each curve
 * there and joins one piece of each. Otherwise it cuts a triangle out of the overlap.
 * getDisplayCurves can shrink that third curve inward so its edges show apart from the other two.
 */
package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.LineSegment;
import processing.Util;

/**
 * A 2D representation of the topology 
 * 0 a b abc
 * 
 */


public class Diagram_0_a_b_abc extends Diagram{

	public Diagram_0_a_b_abc(double a, double b, double c, double ab, double ac, double bc, double abc,  boolean improveLayout,  double concurrentSeparation) {
		super( a,  b,  c,  ab,  ac,  bc,  abc, improveLayout, concurrentSeparation);
	}

	@Override
	public String getAbstractDescription() {
		return "0 a b abc";
	}

	
	/**
	 * Draw two overlapping curves and build the third curve from their overlap
	 */
	@Override
	protected boolean generator() {
		
		//use Diagram_0_a_b_ab to make the 2 circles
		Diagram venn2 = new Diagram_0_a_b_ab( a,  b,  c,  abc, 
				ac,  bc,  0,  improveLayout, concurrentSeparation);

		
		// Only the first two real curves of the helper diagram are kept; its third slot is rebuilt
		// below.
		Curve curve0 = venn2.getRealCurves()[0];
		Curve curve1 = venn2.getRealCurves()[1];


		
		Curve curve2 = null;
		if (improveLayout ) {
			ArrayList<Point2D.Double> points0 = curve0.getPoints();
			ArrayList<Point2D.Double> points1 = curve1.getPoints();
			//find the two edges where the circles cross each other
			// "l" means "line", "c" means "crossing"
			boolean bothCrossingsFound = false;
			LineSegment c0l1 = null; 
			LineSegment c0l2 = null; 
			LineSegment c1l1 = null; 
			LineSegment c1l2 = null;
			Point2D.Double crossingPoint1 = null;
			Point2D.Double crossingPoint2 = null;
			// The label lets the second crossing leave both loops at once.
			l1:
			for (int i = 0; i < points0.size(); i++) {
				Point2D.Double pointBefore0 = points0.get(i);
				// Defaults to the first point, so the last edge wraps round to close the polygon.
				Point2D.Double pointAfter0 = points0.get(0);
				if (i != points0.size() - 1) {
					pointAfter0 = points0.get(i + 1);				
				}						
				
				for (int j = 0; j < points1.size(); j++ ) {
					Point2D.Double pointBefore1 = points1.get(j);
					Point2D.Double pointAfter1 = points1.get(0);
					if (j != points1.size() - 1) {
						pointAfter1 = points1.get(j + 1);
					}
					if ( Util.linesCross(pointBefore0, pointAfter0, pointBefore1, pointAfter1) ) {
						Point2D.Double intersect = Util.intersectionPointOfTwoLines(pointBefore0, pointAfter0, pointBefore1, pointAfter1);
						if (c0l1 == null) {
							//the first intersection
							crossingPoint1 = intersect;
							// The names cross over: c0l1 holds an edge of curve1, because it is
							// the line later used to split curve0, and c1l1 holds the matching
							// edge of curve0.
							c0l1 = new LineSegment(pointBefore1, pointAfter1);
							c1l1 = new LineSegment(pointBefore0, pointAfter0);
						} else { 
							//the second intersection
							crossingPoint2 = intersect;
							double crossingDistance = Util.distance(crossingPoint1, crossingPoint2);
							// A second hit within 0.00001 of the first, such as two neighbouring
							// edges meeting at one crossing point, is ignored so the search goes
							// on for a separate crossing.
							if ( crossingDistance > 0.00001) {								
								c0l2 = new LineSegment(pointBefore1, pointAfter1);
								c1l2 = new LineSegment(pointBefore0, pointAfter0);
								bothCrossingsFound = true;
								break l1;								
							}
						}
						
					}		
				}		
			}

			
			/**
			 * Split curve0 along c0l1 - c0l2 and curve1 along c1l1 - c1l2,
			 * then join one piece of each into curve2
			 */
			
			// split curve0
			ArrayList<ArrayList<Point2D.Double>> polygonPair0 = Util.splitPolygonByCrossingLines( curve0.getPoints(), c0l1, c0l2 );
			// split curve1
			ArrayList<ArrayList<Point2D.Double>> polygonPair1 = Util.splitPolygonByCrossingLines( curve1.getPoints(), c1l1, c1l2 );
			// join the two pieces
			ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
			// Piece 1 of curve0 followed by piece 0 of curve1 traces the outline of the overlap,
			// so swapping either index would pick the wrong region.
			points2.addAll(polygonPair0.get(1));
			points2.addAll(polygonPair1.get(0));
			
			curve2 = new Curve(points2);
			
		} else {

			ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
			ArrayList<Point2D.Double> points0 = curve0.getPoints();
			ArrayList<Point2D.Double> points1 = curve1.getPoints();

			// Both intersections lie on the line through curve0's first two points, cut by
			// curve1's edges 0–2 and 1–2, giving a triangle with curve1's third point as its apex.
			Point2D.Double topIntersection = Util.intersectionPointOfTwoLines(points0.get(0), points0.get(1), points1.get(0), points1.get(2));
			Point2D.Double bottomIntersection = Util.intersectionPointOfTwoLines(points0.get(0), points0.get(1), points1.get(1), points1.get(2));


			points2.add(topIntersection);
			points2.add(bottomIntersection);
			// A new point object, so curve2's apex is not the same object as curve1's vertex.
			points2.add(new Point2D.Double(points1.get(2).x, points1.get(2).y));

			curve2 = new Curve(points2);
		}

		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;

		return true;

	}

	@Override
	public Curve[] getDisplayCurves() {
		if (separateConcurrent == false) return super.getDisplayCurves();
		
		Curve[] displayCurves = new Curve[ 3 ];
		displayCurves[0] = new Curve( realCurves[0] );
		displayCurves[1] = new Curve( realCurves[1] );
		displayCurves[2] = new Curve( realCurves[2] );
		// shrink curve2 towards its centre
		Point2D.Double centre = displayCurves[2].findCentre();
		for (Point2D.Double p : displayCurves[2].getPoints() ) {
			double distance = Util.distance( p, centre);
			// Each point moves toward the centre by the separation: at distance 10 with separation
			// 2, the fraction is 0.8 and the point ends up 8 from the centre.
			double fraction = (distance - concurrentSeparation) / distance;
			if (improveLayout == false) { fraction = (distance - concurrentSeparation*1.6) / distance; }
			// The fraction falls to zero or below when a point lies within the separation of the
			// centre; halving its distance instead keeps the curve from collapsing or turning
			// inside out.
			if (fraction <= 0) {
				fraction = 0.5;
			}
			Point2D.Double newPoint = Util.betweenPoints( centre, p, fraction);
			p.x = newPoint.x;
			p.y = newPoint.y;
		}
		return displayCurves;
	}
}
