/*
 * Lays out three curves: a holds c entirely, and b stands apart to the right. Curve a has area a +
 * ac and curve c has area ac, both centred on the origin. By default the curves are upward
 * equilateral triangles. With improveLayout they are many-sided regular polygons, each rescaled to
 * its target area.
 */
package diagrams;

import processing.Curve;
import processing.Util;

/**
 * A 2D representation of the topology 
 * 0 a b ac
 * 
 */


public class Diagram_0_a_b_ac extends Diagram{

	public Diagram_0_a_b_ac(double a, double b, double c, double ab, double ac, double bc, double abc,  boolean improveLayout,  double concurrentSeparation) {
		super( a,  b,  c,  ab,  ac,  bc,  abc, improveLayout, concurrentSeparation);
	}

	@Override
	public String getAbstractDescription() {
		return "0 a b ac";
	}

	@Override
	protected boolean generator() {
		
		//size the sides of the equilateral triangles from the areas
		double totalA = a + ac;
		// The equilateral side is used as a diameter, and the radii derived from it set the
		// horizontal spacing.
		double diameter0 = Util.equilateralSideFromArea(totalA);
		double diameter1 = Util.equilateralSideFromArea(b);
		double diameter2 = Util.equilateralSideFromArea(ac);

		//get the height of each equilateral triangle with side = diameter
		double height0 = Util.equilateralHeightFromSide( diameter0 );
		double height1 = Util.equilateralHeightFromSide( diameter1 );
		double height2 = Util.equilateralHeightFromSide( diameter2 );

		double radius0 = diameter0 / 2.0;
		double radius1 = diameter1 / 2.0;
		double radius2 = diameter2 / 2.0;



		//leave a gap between curve0 and curve1
		double curveGap = CURVE_GAP * (radius0 + radius1); 	

		Curve curve0 = Util.generateEquilateralTriangleUp(0, 0, height0);
		Curve curve2 = Util.generateEquilateralTriangleUp(0, 0, height2);
		// Curve b's centre sits one radius of a, plus one radius of b, plus a gap proportional to
		// their sum to the right of the origin.
		double centre1X = radius0 + radius1 + curveGap;
		double centre1Y = 0;
		Curve curve1 = Util.generateEquilateralTriangleUp(centre1X, centre1Y, height1);

		// Reset on every run, so it is true only when the polygon layout is used.
		usesCircles = false;
		if (improveLayout == true ) {

			//use circles (polygons with many sides really)
			usesCircles = true;

			curve0 = Util.generateRegularPolygon(0, 0, radius0, REGULAR_POLYGON_POINTS);
			curve1 = Util.generateRegularPolygon(centre1X, centre1Y, radius1, REGULAR_POLYGON_POINTS);
			curve2 = Util.generateRegularPolygon(0, 0, radius2, REGULAR_POLYGON_POINTS);

			
			double currentArea0 = curve0.area();
			double scaleFactor0 = totalA / currentArea0;	
			// Area grows with the square of the scale, hence the square root: a current area of 50
			// and a target of 200 give a ratio of 4 and a scale of 2.
			scaleFactor0 = Math.sqrt(scaleFactor0);
			
			curve0.scale(scaleFactor0);
			
			curve1.scale(Math.sqrt(b / curve1.area()));
			// Only curve1 is moved back to its centre after scaling; curve0 and curve2 stay at the
			// origin.
			curve1.moveCentreTo(centre1X, centre1Y);

			double currentArea2 = curve2.area();
			double scaleFactor2 = ac / currentArea2;	
			scaleFactor2 = Math.sqrt(scaleFactor2);
			
			curve2.scale(scaleFactor2);			

		}

		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
		return true;

	}
}
