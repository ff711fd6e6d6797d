package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * A 2D representation of the topology 
 * 0 a b ac abc
 * 
 */

public class Diagram_0_a_b_ac_abc extends Diagram {

	public Diagram_0_a_b_ac_abc(double a, double b, double c, double ab, double ac, double bc, double abc,  boolean improveLayout,  double concurrentSeparation) {
		super( a,  b,  c,  ab,  ac,  bc,  abc, improveLayout, concurrentSeparation);
	}

	@Override
	public String getAbstractDescription() {
		return "0 a b ac abc";
	}

	@Override
	protected boolean generator() {

			//this is the same as 0 a b ab ... except that a is bigger
			double aAndac = a + ac;
			double totalC = ac + abc;
			// Passing a + ac as a and abc as ab makes the overlap of curve0 and curve1 exactly
			// abc. Passing false keeps both curves triangles, which the fixed vertex indices below
			// depend on.
			Diagram d = new Diagram_0_a_b_ab(aAndac, b, 0, 
					abc, 0, 0, 0,
					false, 0);
			Curve curve0 = d.getRealCurves()[0];
			Curve curve1 = d.getRealCurves()[1];
			
			ArrayList<Point2D.Double> points0 = curve0.getPoints();
			ArrayList<Point2D.Double> points1 = curve1.getPoints();
			
			ArrayList<Point2D.Double> oldPoints2 = new ArrayList<Point2D.Double>();
			double height = Util.equilateralHeightFromArea(totalC);
			double side = Util.equilateralSideFromArea(totalC);
			
			//construct an equilateral triangle, C, with area ac + abc
			//points are relative to curve0
			
			double midY = (points0.get(0).y + points0.get(1).y) / 2.0;
			
			// The base of C is vertical, lies on the x of curve0's vertex 0, has length side and
			// is centred on midY. The apex sits height to the left.
			Point2D.Double point0 = new Point2D.Double (points0.get(0).x, midY - side/2.0);
			Point2D.Double point1 = new Point2D.Double (points0.get(0).x, midY + side/2.0);
			Point2D.Double point2 = new Point2D.Double (points0.get(0).x - height, midY);
			
			oldPoints2.add(point0);
			oldPoints2.add(point1);
			oldPoints2.add(point2);
			
			Curve old2 = new Curve(oldPoints2);
			double oldArea2 = old2.area();
			
			//move the apex of the triangle and record the change in area
			Point2D.Double movePoint = old2.getPoints().get(2);
			// The apex moves halfway toward the x of curve0's vertex 2. extraArea is the area this
			// adds, and the cut below removes it again.
			double newX = (movePoint.x + points0.get(2).x) / 2.0;
			movePoint.setLocation(newX, movePoint.y);
			double newArea2 = old2.area();
			double extraArea = newArea2 - oldArea2;
			
			//now cut off part of triangle C with a vertical line
			
			// the points where the base of C crosses curve B
			Point2D.Double intersectPoint1 = Util.intersectionPointOfTwoLines(points1.get(0), points1.get(2), oldPoints2.get(0), oldPoints2.get(1));
			Point2D.Double intersectPoint2 = Util.intersectionPointOfTwoLines(points1.get(1), points1.get(2), oldPoints2.get(0), oldPoints2.get(1));
						
			// the length to cut off to move an area 
			double baseSection = intersectPoint1.y - oldPoints2.get(0).y;
			// Each end of the base loses a triangle of base baseSection and height heightSection,
			// half of extraArea each. With extraArea 6 and baseSection 3, the cut lies 2 to the
			// left of the base.
			double heightSection = extraArea / baseSection;
			//the equation of the cutting line
			
			
			Point2D.Double intersectLine1 = new Point2D.Double(oldPoints2.get(0).x - heightSection, 0);
			Point2D.Double intersectLine2 = new Point2D.Double(oldPoints2.get(0).x - heightSection, 100);
					
			Point2D.Double newPoint1 = Util.getLineLineIntersection(movePoint, oldPoints2.get(0), intersectLine1, intersectLine2);
			Point2D.Double newPoint2 = Util.getLineLineIntersection(movePoint, oldPoints2.get(1), intersectLine1, intersectLine2);
			
			
			ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
			points2.add(newPoint1);
			points2.add(intersectPoint1);
			points2.add(intersectPoint2);
			points2.add(newPoint2);
			points2.add(movePoint);
			
			//fall back to a simple triangle when the cut lies beyond the moved apex
			if ( newPoint1.x < movePoint.x ) {
				// The fallback triangle spans the two crossings on the base. Its height 2 * (ac +
				// abc) / base gives it area ac + abc; base 4 and area 10 give height 5.
				double simpleBase = intersectPoint2.y - intersectPoint1.y;
				double simpleHeight = (2* (ac + abc))/ simpleBase;
				
				double simpleX = intersectPoint1.x - simpleHeight;
				
				movePoint.setLocation(simpleX, movePoint.y);

				points2 = new ArrayList<Point2D.Double>();
				points2.add(intersectPoint1);
				points2.add(intersectPoint2);
				points2.add(movePoint);
				
				
			}

			Curve curve2 = new Curve(points2);
			
			
			
			realCurves = new Curve[3];
			realCurves[0] = curve0;
			realCurves[1] = curve1;
			realCurves[2] = curve2;
			return true;



	}

	
	@Override
	public Curve[] getDisplayCurves() {
		
		// shift curve2 to the left by the separation
		if (separateConcurrent == false) return super.getDisplayCurves();
		Curve[] displayCurves = new Curve[ 3 ];
		displayCurves[0] = new Curve( realCurves[0] );
		displayCurves[1] = new Curve( realCurves[1] );
		displayCurves[2] = new Curve( realCurves[2] );
		
		
		displayCurves[2].move(-concurrentSeparation, 0);
		return displayCurves;
		
		
	}
}
