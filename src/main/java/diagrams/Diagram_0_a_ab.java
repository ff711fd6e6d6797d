package diagrams;

import processing.Curve;
import processing.Util;

/**
 * Represents the diagram "0 a ab".
 * 
 *
 */
public class Diagram_0_a_ab extends Diagram {
	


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
	public Diagram_0_a_ab(double a, double b, double c, double ab, double ac, 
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
		return "0 a ab";
	}

	
	/**
	 * Generates two nested curves, both centred on 0,0,
	 * with areas a + ab and ab.
	 * 
	 * @return
	 */
	protected boolean generator() {
		// Curve 0 holds both zones, so its area is a + ab. The a zone is what remains of it around
		// curve 1.
		double totalA = a + ab;
		
		double diameter0 = Util.equilateralSideFromArea(totalA);
		double diameter1 = Util.equilateralSideFromArea(ab);
		
		double height0 = Util.equilateralHeightFromSide(diameter0);
		double height1 = Util.equilateralHeightFromSide(diameter1);
		
		// Half the side is only a starting radius. The polygons are rescaled to their exact areas
		// below, so it need not be exact.
		double radius0 = diameter0/2;
		double radius1 = diameter1/2;
		
		Curve curve0 = Util.generateEquilateralTriangleUp(0, 0, height0);
		Curve curve1 = Util.generateEquilateralTriangleUp(0, 0, height1);

		// Stays false for the triangle layout; only the polygon branch sets it.
		usesCircles = false;
		if (improveLayout) {
			usesCircles = true;
			
			curve0 = Util.generateRegularPolygon(0, 0, radius0, REGULAR_POLYGON_POINTS);
			curve1 = Util.generateRegularPolygon(0, 0, radius1, REGULAR_POLYGON_POINTS);

			double currentArea0 = curve0.area();
			double scaleFactor0 = totalA/currentArea0;
			
			// need sqrt as it's an area, scale factor wants a linear dimension
			scaleFactor0 = Math.sqrt(scaleFactor0);
			curve0.scale(scaleFactor0);

			double currentArea1 = curve1.area();
			double scaleFactor1 = ab/currentArea1;
			
			// need sqrt as it's an area, scale factor wants a linear dimension
			scaleFactor1 = Math.sqrt(scaleFactor1);
			curve1.scale(scaleFactor1);
		}
		
		Curve curve2 = null;
		
		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;

		return true;
	}

}
