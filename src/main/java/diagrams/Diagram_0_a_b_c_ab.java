package diagrams;

import java.awt.geom.Point2D;

import processing.Curve;
import processing.Util;

/**
 * Diagram representing the situation where only a single subsets 
 * is observed between three underlying observed sets.
 *
 */
public class Diagram_0_a_b_c_ab extends Diagram {
	
	/**
	 * Constructor for the diagram.
	 * 
	 * @params sizes of the underlying observed sets and subsets
	 * @improveLayout true if a more proportional display is required
	 * @concurrentSeparation separation between the curves if concurrent
	 */
    
    public Diagram_0_a_b_c_ab(double a, double b, double c, double ab, double ac, double bc, double abc, 
    		boolean improveLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc,improveLayout,concurrentSeparation);
    }

    /**
     * The abstract representation.
     * @return a string representing the diagram
     * with the format '0 a b c ab'.
     */ 
    
    public String getAbstractDescription() { return "0 a b c ab"; }

    /**
	 * Generates and sets the curves for this diagram.
	 * 
	 * @return whether generation was successful.
	 */
    protected boolean generator() {
        // Find shape for the two overlapping curves
    	Diagram d = new Diagram_0_a_b_ab(a, b, 0, ab, 0, 0, 0, improveLayout, 0);
    	Curve c0 = d.getRealCurves()[0];
    	Curve c1 = d.getRealCurves()[1];
    	Curve c2 = null;
    	
    	// Place third curve at an appropriate distance from first two
    	Point2D.Double[] bb = c0.findBoundingBox();
        // Index 0 of a bounding box is used as its minimum corner and index 1 as its maximum
        // corner. The span therefore runs from A's left edge to B's right edge.
        Double minX = bb[0].x;
        bb = c1.findBoundingBox(); 
        Double maxX = bb[1].x;
        // For example, minX = -2 and maxX = 6 give a separation of 1.6.
        double separation = CURVE_GAP*(maxX - minX); // track at 20% of the width of the first two as separation from curve triple
        
        
     	// Find ideal circles radius C
		double d2 = Util.equilateralSideFromArea(c);
		double h2 = Util.equilateralHeightFromSide(d2);
		double r2 = d2/2; 
        
		
		if (!improveLayout) {
			// Reposition third circle
			usesCircles = false;
			
			double x2 = maxX + r2 + separation;
			c2 = Util.generateEquilateralTriangleLeft(x2, 0, h2);	        
		}
		else {
		
			usesCircles = true;
			
			// Re-scale and re-position to fit ideal areas
	       	double x2, y2;
	       	x2 = 0;
	       	y2 = 0;
					       	
			c2 = Util.generateRegularPolygon(x2, y2, r2, REGULAR_POLYGON_POINTS);
			
			double newArea = c2.area();
			// c divided by the polygon's area, square-rooted, is the linear factor that brings C's
			// area to exactly c.
			double S2 = c / newArea;
			
	    	S2 = Math.sqrt(S2);
	    	
	    	c2.scale(S2);
	    	
			bb = c2.findBoundingBox();
			
		   	// The scaled width is measured rather than using r2, because scaling changed the size.
		   	double w2 = bb[1].x - bb[0].x;
		   	
			x2 = maxX + w2/2 + separation; // standard width offset
	        
		    c2.move(x2, y2);	
		}
    	
        realCurves = new Curve[3];
        realCurves[0] = c0;
        realCurves[1] = c1;
        realCurves[2] = c2;
        
        return true;
    }
}
