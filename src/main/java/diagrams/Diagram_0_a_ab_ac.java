package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * Represents the diagram "0 a ab ac".
 * 
 *
 */
public class Diagram_0_a_ab_ac extends Diagram {

	
	
	/**
	 * Constructor.
	 * 
	 * @param a
	 * @param b
	 * @param c
	 * @param ab
	 * @param ac
	 * @param bc
	 * @param abc
	 */
	public Diagram_0_a_ab_ac(double a, double b, double c, double ab, double ac, 
			double bc, double abc, boolean improveLayout, double concurrentSeparation) {
		super(a, b, c, ab, ac, bc, abc, improveLayout, concurrentSeparation);	
		
	}
	
	/**
	 * Gets the abstract description of this diagram
	 * eg Diagram_0_a_ab_ac_abc returns "0 a ab ac abc"
	 * 
	 * @return
	 */
	public String getAbstractDescription() {
		return "0 a ab ac";
	}

	
	/**
	 * The ab and ac triangles share a common vertical base; the larger one
	 * is equilateral and the smaller one uses the same base with a height
	 * giving it the right area.
	 * Curve 0 is the quadrilateral formed by scaling both triangles so that
	 * its area is a + ab + ac, and the ab and ac triangles are moved to the
	 * centres of its two halves.
	 * 
	 * If improving the layout and the two small circles fit across the
	 * diameter of the big one, circles are used instead.
	 * 
	 * @return
	 */
	protected boolean generator() {
		
		usesCircles = false;	// signals whether this particular diagram layout will be circles or not
		double base;
		double height1;
		double height2;
		Curve curve1;
		Curve curve2;
		// The larger of ab and ac gets the equilateral triangle, so the smaller one, sharing its
		// base, is never taller than equilateral. Equal areas take the else branch.
		if (ab > ac) {
			// simply make the equilateral triangle to have the right area
			
			base = Util.equilateralSideFromArea(ab);
			// Triangle area is base * height / 2, so height = 2 * area / base. With base 4 and ab
			// = 6, height1 = 3.
			height1 = (2 * ab) / base;
			height2 = (2 * ac) / base;
			
			// for ab
			curve1 = Util.generateEquilateralTriangleLeft(0, 0, height1);
			
			// For ac, do it by hand so it shares the base of ab
			
			Point2D.Double triangle2point1 = new Point2D.Double(0, 0);
			// Points (0,0) and (0,base) form the shared vertical base. The apex sits at x =
			// height2, which gives area ac.
			Point2D.Double triangle2point2 = new Point2D.Double(0, base);
			Point2D.Double triangle2point3 = new Point2D.Double(height2, 0.5*base);
			
			ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
			points2.add(triangle2point1);
			points2.add(triangle2point2);
			points2.add(triangle2point3);
			
			curve2 = new Curve(points2);
		}
		else {
		
			base = Util.equilateralSideFromArea(ac);
			height2 = (2 * ac) / base;
			height1 = (2 * ab) / base;
			
			// simply make the equilateral triangle to have the right area
			curve2 = Util.generateEquilateralTriangleLeft(0, 0, height2);
			
			// Reflect the apex in the x position of the top point so the triangle points right
			Point2D.Double middlePoint = curve2.getPoints().get(2);
			Point2D.Double topPoint = curve2.getPoints().get(0);
			
			// x becomes 2 * topPoint.x - x, mirroring the apex about the top point's x. Indices 0
			// and 2 follow the point order returned by generateEquilateralTriangleLeft.
			middlePoint.x = middlePoint.x + (2 * (topPoint.x - middlePoint.x));
			
			Point2D.Double triangle1point1 = new Point2D.Double(0, 0);
			Point2D.Double triangle1point2 = new Point2D.Double(0, base);
			// Negative x puts the ab apex on the opposite side of the shared base from the ac
			// apex.
			Point2D.Double triangle1point3 = new Point2D.Double(-height1, 0.5*base);
			
			ArrayList<Point2D.Double> points1 = new ArrayList<Point2D.Double>();
			points1.add(triangle1point1);
			points1.add(triangle1point2);
			points1.add(triangle1point3);
			
			curve1 = new Curve(points1);
		}
		

		// scale ab and ac by amount needed to
		// give regions 0 a ab ac the right area
		
		double totalA = a + ab + ac;
		// Every length is scaled by the square root of this. The kite below then has area (ab +
		// ac) * areaMultiplier = a + ab + ac. A zero ab + ac divides by zero.
		double areaMultiplier = totalA/(ab + ac);

		// sqrt because the multiplier is a multiplier of area,
		// but the scale function needs a linear multiplier
		double areaMultiplierSqrt = Math.sqrt(areaMultiplier);
		
		double baseA = base * areaMultiplierSqrt;
		double height1A = height1 * areaMultiplierSqrt;
		double height2A = height2 * areaMultiplierSqrt;
		
		
		// A kite whose vertical diagonal lies on x = 0. Its area is baseA * (height1A + height2A)
		// / 2; the left half is the scaled ab triangle and the right half the scaled ac triangle.
		Point2D.Double pointA1 = new Point2D.Double(0, 0);
		Point2D.Double pointA2 = new Point2D.Double(-height1A, baseA/2);
		Point2D.Double pointA3 = new Point2D.Double(0, baseA);
		Point2D.Double pointA4 = new Point2D.Double(height2A, (baseA/2));
		
		ArrayList<Point2D.Double> points3 = new ArrayList<Point2D.Double>();
		points3.add(pointA1);
		points3.add(pointA2);
		points3.add(pointA3);
		points3.add(pointA4);
		
		Curve curve0 = new Curve(points3);
		
		// The centroid of each half is the mean of its three vertices. Curves 1 and 2 are centred
		// there so each sits inside its own half of curve 0.
		double correctABx = (pointA1.x + pointA2.x + pointA3.x)/3;
		double correctABy = (pointA1.y + pointA2.y + pointA3.y)/3;
		double correctACx = (pointA1.x + pointA3.x + pointA4.x)/3;
		double correctACy = (pointA1.y + pointA3.y + pointA4.y)/3;

		Point2D.Double correctABCentre = new Point2D.Double(correctABx, correctABy);
		Point2D.Double correctACCentre = new Point2D.Double(correctACx, correctACy);
		
		curve1.moveCentreTo(correctABCentre);
		curve2.moveCentreTo(correctACCentre);
		
		if (improveLayout) {
			double radius0 = Util.circleRadiusFromArea(a + ab + ac);
			double radius1 = Util.circleRadiusFromArea(ab);
			double radius2 = Util.circleRadiusFromArea(ac);

			// Strictly greater: both small diameters must fit inside the big diameter with room
			// left over. Otherwise the triangle-based curves are kept and usesCircles stays false.
			if (radius0 > (radius1 + radius2)) {
				// the two small circles fit side by side across the diameter of the big one,
				// so lay them out along the x axis with three equal gaps

				usesCircles = true;
				double diameter0 = radius0 * 2;
				double diameter1 = radius1 * 2;
				double diameter2 = radius2 * 2;

				// each of the three gaps left across the big circle's diameter
				double padding = (diameter0 - (diameter1 + diameter2)) / 3;

				double centreY = 0;

				// The big circle spans x = 0 to diameter0, so the small circles are measured from
				// its left edge.
				double centreX0 = radius0;
				double centreX1 = padding + radius1;
				double centreX2 = padding + diameter1 + padding + radius2;

				curve0 = Util.generateRegularPolygon(centreX0, centreY, radius0, REGULAR_POLYGON_POINTS);
				curve1 = Util.generateRegularPolygon(centreX1, centreY, radius1, REGULAR_POLYGON_POINTS);
				curve2 = Util.generateRegularPolygon(centreX2, centreY, radius2, REGULAR_POLYGON_POINTS);
			}
		}

		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
		
		return true;
	}

}
