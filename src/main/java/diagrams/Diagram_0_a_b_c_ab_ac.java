package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * Diagram representing the situation where only two double 
 * subsets are observed between three underlying observed sets.
 *
 */
public class Diagram_0_a_b_c_ab_ac extends Diagram {
	/**
	 * Constructor for the diagram.
	 * 
	 * @params sizes of the underlying observed sets and subsets
	 * @improveLayout true if a more proportional display is required
	 * @concurrentSeparation separation between the curves if concurrent
	 */

    public Diagram_0_a_b_c_ab_ac(double a, double b, double c, double ab, double ac, double bc, double abc, 
    		boolean improveLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc,improveLayout,concurrentSeparation);
    }

	/**
	 *  Returns the abstract description of the diagram.
	 *  
	 *  @return the abstract description of the diagram.
	 */
    public String getAbstractDescription() {
        return "0 a b c ab ac";
    }

    /**
	 * Generates and sets the curves for this diagram.
	 * 
	 * @return whether generation was successful.
	 */
    protected boolean generator() {
    	
    	if (!improveLayout) {
    		
    		usesCircles = false;
    		
    		unimprovedLayout(); // See below
    	}
    	else
    	{    		
    		usesCircles = true;
    		
        	improvedLayout(); // See below
        	
        	// Check that second and third curves haven't been forced to overlap
        	
        	// Track circle radii
           	Point2D.Double[] bb1 = realCurves[1].findBoundingBox();
        	Point2D.Double[] bb2 = realCurves[2].findBoundingBox();
        	// Half the bounding-box width is taken as each circle's radius.
        	double r1 = (bb1[1].x - bb1[0].x)/2;
        	double r2 = (bb2[1].x - bb2[0].x)/2;      
        	
        	// Get centre points
        	Point2D.Double p1 = realCurves[1].findCentre();
        	Point2D.Double p2 = realCurves[2].findCentre();
        	
        	// A touching or overlapping pair counts as overlap. Generation then falls back to the
        	// triangle layout, and usesCircles is reported false.
        	if (p1.x + r1 >= p2.x - r2) { // overlap indicated, report unimproved layout back
        		usesCircles = false;
        		unimprovedLayout();
        	}
    	}
    	    	
        return true;
    }
    /**
     * Perform layout to improve proportionality between region areas and mandated sizes
     */
   private void improvedLayout() {
	   
	   	    // Each two-set layout gives A the same total, a+ab+ac. The first pairs B with A over
	   	    // ab; the second pairs A with C over ac.
	   	    Diagram Venn2BA = new Diagram_0_a_b_ab(b, a+ac, 0, ab, 0, 0, 0, true, 0);
            Diagram Venn2AC = new Diagram_0_a_b_ab(a+ab, c, 0, ac, 0, 0, 0, true, 0);
            
            Curve c1 = Venn2BA.getRealCurves()[0];
            Curve c2 = Venn2BA.getRealCurves()[1];
            
            Curve c3 = Venn2AC.getRealCurves()[0];
            Curve c4 = Venn2AC.getRealCurves()[1];
            
            
            // C is shifted by the difference between A's centres in the two layouts, so it lines
            // up with the first A. The second copy of A (c3) is dropped.
            double centreOfA = c2.findCentre().x;
            double centreOfA2 = c3.findCentre().x;
            double separationRequired = centreOfA - centreOfA2;
            
            c4.move(separationRequired, 0);

            // The curve order is A, B, C.
            realCurves = new Curve[3];
            realCurves[0] = c2;
            realCurves[1] = c1;
            realCurves[2] = c4;

	                

   }

   /**
    * Will use triangles to make a diagram consisting of partly overlapping curves 
    */ 
    private void unimprovedLayout() {
    	
       	double A_shared_with_BC = a + ab + ac;
		Point2D.Double top = new Point2D.Double(0.0, 0.0);
		        	
		// This needs ab+ac > 0. It gives the share of A placed in its left half, under B.
		double bc_ratio_on_left = ab/(ab+ac);
		// For example, a = 2, ab = 1 and ac = 3 give a total of 6, split 1.5 on the left and 4.5
		// on the right.
		double area_on_left = bc_ratio_on_left * A_shared_with_BC;
		double area_on_right = (1-bc_ratio_on_left) * A_shared_with_BC;
		
		// A right triangle with both legs equal to height has area height²/2. In the example,
		// height = sqrt(3) ≈ 1.73 and right_base = 9 / 1.73 ≈ 5.2.
		double height = Math.sqrt(2*area_on_left);
		double left_base = height;
		double right_base = 2*area_on_right / height;
		
	    // When ac is larger, the right half gets the equal legs instead, so the larger half sets
	    // the height.
	    if (ac>ab) {
	   		height = Math.sqrt(2*area_on_right);
	   		right_base = height;
	   		left_base = 2*area_on_left / height;
	   	}
	        	
	    // The apex is at the origin with y growing downward. The vertical through x = 0 splits A
	    // into its left and right halves.
	    Point2D.Double left = new Point2D.Double(-left_base, height);
	    Point2D.Double right = new Point2D.Double(right_base, height);
	    Point2D.Double middle_bottom = new Point2D.Double(0.0, height);
	        	
	   	ArrayList<Point2D.Double> points1 = new ArrayList<Point2D.Double>();
        points1.add(top);
	    points1.add(right);
	    points1.add(left);
	    
	    // B based on the left half of A's triangle
	    ArrayList<Point2D.Double> points_a = new ArrayList<Point2D.Double>();
	    points_a.add(top);
	    points_a.add(middle_bottom);
	    points_a.add(left);
	    	
        Curve c1 = new Curve(points_a);
        
	   	double origArea1 = c1.area();
	   	double toArea1 = b + ab;
	
	   	double S1 = toArea1 / origArea1;
	   	S1 = Math.sqrt(S1);
	   	c1.scale(S1);
	   	
	   	double left_height = left.y - top.y;
	   	double left_width = top.x - left.x;
	   	double origAreaLeft = 0.5*(left_width*left_height);
	   	double wantedAreaLeft = ab;
	   	   	
	   	double basePropLeft = wantedAreaLeft / origAreaLeft;
	   	
	   	// The triangle cut off at the left corner is similar to the whole left half, so scaling
	   	// its width by sqrt(ab/area) gives it area ab.
	   	left_width = left_width * Math.sqrt(basePropLeft);	
	   	
	    // So we know in the intersection triangle B will be
	   	
       	ArrayList<Point2D.Double> bpoints = c1.getPoints();
       	Point2D.Double inner_vertex = new Point2D.Double(left.x + left_width, left.y);
       	Point2D.Double bottom2 = new Point2D.Double(inner_vertex.x, inner_vertex.y - 1);
       	// This is where the vertical through the inner vertex meets A's left edge.
       	Point2D.Double top2 = Util.getLineLineIntersection(inner_vertex, bottom2, top, left);

       	
       	double left2_height = inner_vertex.y - top2.y;
       	
       	double left_triangle_height = bpoints.get(1).y - bpoints.get(0).y;
       	double left_triangle_leg = bpoints.get(1).x - bpoints.get(2).x;
       	
       	double height_diff = left_triangle_height - left2_height;
     
       	// B's triangle is slid so that its vertical edge is centred on that cut, extending half
       	// the height difference above and half below.
       	Point2D.Double top3 = new Point2D.Double(top2.x, top2.y - height_diff / 2);
       	Point2D.Double right3 = new Point2D.Double(inner_vertex.x, inner_vertex.y + height_diff / 2);
       	Point2D.Double left3 = new Point2D.Double(inner_vertex.x -left_triangle_leg, right3.y);
       	
       	ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
        points2.add(top3);
	    points2.add(right3);
	    points2.add(left3);

	    // C based on the right half of A's triangle
	    ArrayList<Point2D.Double> points_a2 = new ArrayList<Point2D.Double>();
	    points_a2.add(top);
	    points_a2.add(middle_bottom);
	    points_a2.add(right);
	    	
        Curve c2 = new Curve(points_a2);
        
	   	double origArea2 = c2.area();
	   	double toArea2 = c + ac;
	
	   	double S2 = toArea2 / origArea2;
	   	S2 = Math.sqrt(S2);
	   	c2.scale(S2);
	   	
	   	// left.y equals right.y, so this is the same height as on the left.
	   	double right_height = left.y - top.y;
	   	double right_width = right.x - top.x;
	   	double origAreaRight = 0.5*(right_width*right_height);
	   	double wantedAreaRight = ac;
	   	   	
	   	double basePropRight = wantedAreaRight / origAreaRight;
	   	
	   	right_width = right_width * Math.sqrt(basePropRight);	
	   	
	    // So we know in the intersection triangle C will be
	   	
       	ArrayList<Point2D.Double> cpoints = c2.getPoints();
       	Point2D.Double inner_vertex_right = new Point2D.Double(right.x - right_width, right.y);
       	Point2D.Double bottom4 = new Point2D.Double(inner_vertex_right.x, inner_vertex_right.y - 1);
       	Point2D.Double top4 = Util.getLineLineIntersection(inner_vertex_right, bottom4, top, right);

       	
       	double right4_height = inner_vertex_right.y - top4.y;
       	
       	double right_triangle_height = cpoints.get(1).y - cpoints.get(0).y;
       	double right_triangle_leg = cpoints.get(2).x - cpoints.get(1).x;
       	
       	height_diff = right_triangle_height - right4_height;
     
       	Point2D.Double top5 = new Point2D.Double(top4.x, top4.y - height_diff / 2);
       	Point2D.Double left5 = new Point2D.Double(inner_vertex_right.x, inner_vertex_right.y + height_diff / 2);
       	Point2D.Double right5 = new Point2D.Double(inner_vertex_right.x + right_triangle_leg, left5.y);
       	
       	ArrayList<Point2D.Double> points3 = new ArrayList<Point2D.Double>();
        points3.add(top5);
	    points3.add(left5);
	    points3.add(right5);
	    	    
		Curve r1 = new Curve(points1);
		Curve r2 = new Curve(points2);
		Curve r3 = new Curve(points3);
		
		realCurves = new Curve[3];
		realCurves[0] = r1;
        realCurves[1] = r2;        
        realCurves[2] = r3;
	}
}
