package diagrams;

import processing.Curve;
import processing.Util;

/**
 * Represents the diagram "0 a".
 * 
 *
 */
public class Diagram_0_a extends Diagram {
	

	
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
	public Diagram_0_a(double a, double b, double c, double ab, double ac, 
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
		return "0 a";
	}

	
	/**
	 * For 1 id zone, a single curve scaled to the area of a
	 * 
	 * @return
	 */
	protected boolean generator() {
		
		// Only a is used. The shape starts at unit size and is rescaled to area a below.
		Curve curve0 = Util.generateEquilateralTriangleUp(0, 0, 1);	
		
		usesCircles = false;	// Flag to signal whether this layout uses circles
		if (improveLayout) {
			usesCircles = true;
			curve0 = Util.generateRegularPolygon(0, 0, 1, REGULAR_POLYGON_POINTS);
		}
		
		double currentArea = curve0.area();
		double scaleFactor = a/currentArea;
		
		// Area grows with the square of length. A unit shape of area 3 with a = 12 needs a factor
		// of sqrt(4) = 2.
		scaleFactor = Math.sqrt(scaleFactor);
		curve0.scale(scaleFactor);
		
		Curve curve1 = null;
		Curve curve2 = null;
		
		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
		
		return true;

	}

}
