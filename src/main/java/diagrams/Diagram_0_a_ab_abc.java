package diagrams;

import processing.Curve;
import processing.Util;

/**
 * Represents the diagram "0 a ab abc".
 * 
 *
 */
public class Diagram_0_a_ab_abc extends Diagram {

	
	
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
	public Diagram_0_a_ab_abc(double a, double b, double c, double ab, double ac, 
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
		return "0 a ab abc";
	}

	
	/**
	 * Generates the actual curves behind this diagram
	 * 
	 * @return
	 */
	protected boolean generator() {
		// Each curve's area is the sum of the zones it contains: curve 0 has a, ab and abc, curve
		// 1 has ab and abc, and curve 2 has only abc. b, c, ac and bc are not used.
		double totalA = a + ab + abc;
		double totalB = ab + abc;
		double totalC = abc;
		
		double diameter0 = Util.equilateralSideFromArea(totalA);
		double diameter1 = Util.equilateralSideFromArea(totalB);
		double diameter2 = Util.equilateralSideFromArea(totalC);		
		
		double height0 = Util.equilateralHeightFromSide(diameter0);
		double height1 = Util.equilateralHeightFromSide(diameter1);
		double height2 = Util.equilateralHeightFromSide(diameter2);
		
		// Half the side is only a starting radius. Each polygon is rescaled to its exact area
		// below, so it need not be exact.
		double radius0 = diameter0/2;
		double radius1 = diameter1/2;
		double radius2 = diameter2/2;
		
		Curve curve0 = Util.generateEquilateralTriangleUp(0, 0, height0);
		Curve curve1 = Util.generateEquilateralTriangleUp(0, 0, height1);
		Curve curve2 = Util.generateEquilateralTriangleUp(0, 0, height2);
		
		// Only the polygon branch marks this layout as circles. usesCircles is set at the end of
		// that branch, and nothing in between reads it.
		usesCircles = false;
		if (improveLayout) {
			curve0 = Util.generateRegularPolygon(0, 0, radius0, REGULAR_POLYGON_POINTS);
			curve1 = Util.generateRegularPolygon(0, 0, radius1, REGULAR_POLYGON_POINTS);
			curve2 = Util.generateRegularPolygon(0, 0, radius2, REGULAR_POLYGON_POINTS);
			
			double currentArea0 = curve0.area();
			double scaleFactor0 = totalA/currentArea0;
			
			// need sqrt as it's an area, scale factor wants a linear dimension
			scaleFactor0 = Math.sqrt(scaleFactor0);
			curve0.scale(scaleFactor0);
			
			double currentArea1 = curve1.area();
			double scaleFactor1 = totalB/currentArea1;
			
			// need sqrt as it's an area, scale factor wants a linear dimension
			scaleFactor1 = Math.sqrt(scaleFactor1);
			curve1.scale(scaleFactor1);

			double currentArea2 = curve2.area();
			// abc equals totalC here.
			double scaleFactor2 = abc/currentArea2;
		
			// need sqrt as it's an area, scale factor wants a linear dimension
			scaleFactor2 = Math.sqrt(scaleFactor2);
			curve2.scale(scaleFactor2);	
			
			usesCircles = true;
		}

		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
		
		return true;
	}

}
