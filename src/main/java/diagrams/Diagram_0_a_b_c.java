package diagrams;

import processing.Curve;
import processing.Util;

/**
 * Diagram representing the situation where no subsets 
 * are observed between three underlying observed sets.
 *
 */
public class Diagram_0_a_b_c extends Diagram {
	
	/**
	 * Constructor for the diagram.
	 * 
	 * @params sizes of the underlying observed sets and subsets
	 * @improveLayout true if a more proportional display is required
	 * @concurrentSeparation separation between the curves if concurrent
	 */
    public Diagram_0_a_b_c(double a, double b, double c, double ab, double ac, double bc, double abc, 
    		boolean improveLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc,improveLayout,concurrentSeparation);
    }

	/**
	 *  Returns the abstract description of the diagram.
	 *  
	 *  @return the abstract description of the diagram.
	 */
    public String getAbstractDescription() {return "0 a b c";}

	/**
	 * Generates and sets the curves for this diagram.
	 * 
	 * @return whether generation was successful.
	 */
    protected boolean generator() {
		
		// Find side lengths
	   	double diam0 = Util.equilateralSideFromArea(a);
		double diam1 = Util.equilateralSideFromArea(b);
		double diam2 = Util.equilateralSideFromArea(c);
		
		// Find heights
		double h0 = Util.equilateralHeightFromSide(diam0);
		double h1 = Util.equilateralHeightFromSide(diam1);
		double h2 = Util.equilateralHeightFromSide(diam2);
		
		// Find ideal circles radii sizes
		double r0 = diam0/2;
		double r1 = diam1/2;
		double r2 = diam2/2;	
		
		// Find locations as if circle
		double y0 = 0;
		double x0 = 0;
		// Centres are spaced by the sum of both radii plus a 20% gap, so the first two shapes
		// never touch. For example, r0 = 1 and r1 = 2 give x1 = 3 + 0.6 = 3.6.
		double x1 = x0 + r0 + r1 + CURVE_GAP*(r0+r1); // track at 20% of the radii total as separation from first curve
		double y1 = 0;
		double x2 = (x0 + x1)/2;
		double y2 = 0;
		// The third shape is raised by the larger of the first two radii, so it clears whichever
		// of them is bigger.
		if (r0 > r1) y2 = r0;
		else y2 = r1;			
		// The gap reuses CURVE_GAP*(r0+r1) rather than r2, so both gaps are the same size.
		y2 = y2 + r2 + CURVE_GAP*(r0+r1); // same offset as used for first curve
		
		
		// Create Curve objects that are placed to represent the underlying area
		Curve c0 = Util.generateEquilateralTriangleUp(x0, y0, h0);
		Curve c1 = Util.generateEquilateralTriangleUp(x1, y1, h1);
		Curve c2 = Util.generateEquilateralTriangleUp(x2, y2, h2);
		
		usesCircles = false;
		
		// Re-scale and re-position to fit ideal areas
		if (improveLayout) {
			usesCircles = true;
			
			// A 20-sided polygon stands in for a circle of radius r.
			c0 = Util.generateRegularPolygon(x0, y0, r0, REGULAR_POLYGON_POINTS);
			c1 = Util.generateRegularPolygon(x1, y1, r1, REGULAR_POLYGON_POINTS);
			c2 = Util.generateRegularPolygon(x2, y2, r2, REGULAR_POLYGON_POINTS);
			
			double origArea0 = c0.area();
	    	// The factor is derived from a alone. Area grows with the square of a linear scale,
	    	// hence the square root: a = 4 on a polygon of area 2 gives S0 = sqrt(2).
	    	double S0 = a / origArea0;
	    	S0 = Math.sqrt(S0);
	    	
	    	realCurves = new Curve[] { c0, c1, c2 };	// scale() works on the stored curves
	    	scale(S0);
		}
    	
    	realCurves = new Curve[3];
    	realCurves[0] = c0;
    	realCurves[1] = c1;
    	realCurves[2] = c2;
    	
    	return true;
    	
    }
}
