package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * Diagram representing the situation where only two double 
 * subsets and one triple subsets are observed between three underlying observed sets.
 *
 */
public class Diagram_0_a_b_c_ab_ac_abc extends Diagram {
	
	/**
	 * Constructor for the diagram.
	 * 
	 * @params sizes of the underlying observed sets and subsets
	 * @improveLayout true if a more proportional display is required
	 * @concurrentSeparation separation between the curves if concurrent
	 */
    public Diagram_0_a_b_c_ab_ac_abc(double a, double b, double c, double ab, double ac, double bc, double abc, 
    		boolean improveLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc, improveLayout, concurrentSeparation);
    }

	/**
	 *  Returns the abstract description of the diagram.
	 *  
	 *  @return the abstract description of the diagram.
	 */
    public String getAbstractDescription() {
        return "0 a b c ab ac abc";
    }

	/**
	 * Generates and sets the curves for this diagram.
	 * 
	 * @return whether generation was successful.
	 */
    protected boolean generator() {
    	
    	    // Find ABC shape
    		
    	    double width = Math.sqrt(abc) * Math.sqrt(2);    	    
    	    double abc_triangle_height = abc / width;
    	    
        	Point2D.Double left_abc = new Point2D.Double(0, 0);
        	Point2D.Double right_abc = new Point2D.Double(width, 0);
        	Point2D.Double top_abc = new Point2D.Double(width/2, -abc_triangle_height);
        	Point2D.Double bottom_abc = new Point2D.Double(width/2, abc_triangle_height);
 	
        	ArrayList<Point2D.Double> points1 = new ArrayList<Point2D.Double>();
        	ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
        	ArrayList<Point2D.Double> points3 = new ArrayList<Point2D.Double>();
        	
        	// Build size-correct unions of left and right and top and bottom combinations
        	
            double top_middle_desired_region_bc = abc / 2 + ab;
            double top_middle_desired_region_cb = abc / 2 + ac;

            // A triangle on the rhombus' horizontal diagonal with this height has area abc/2+ab:
            // the upper half of the rhombus plus ab.
            double top_middle_height_bc = 2 * top_middle_desired_region_bc / width;
            double top_middle_height_cb = 2 * top_middle_desired_region_cb / width;
            
            Point2D.Double top_middle_point_bc = new Point2D.Double(width/2, -top_middle_height_bc);
            Point2D.Double top_middle_point_cb = new Point2D.Double(width/2, top_middle_height_cb);
            
            // This is the left half of A's middle area. It is used to find the horizontal reach of
            // A's left vertex.
            double target_left_plus_top_middle_area = a + (ab + ac + abc) / 2; // to allow us to find height easily
            double target_top_plus_bottom_middle_triangle = top_middle_height_bc + top_middle_height_cb;
            // A's left triangle has the vertical base of length top_middle_height_bc +
            // top_middle_height_cb. This side gives it the target area, so A's total comes to
            // a+ab+ac+abc.
            double side = 2 * (target_left_plus_top_middle_area / target_top_plus_bottom_middle_triangle);
            
            double adjusted_width = side - width/2;  
           
            Point2D.Double leftmost_a = new Point2D.Double(-adjusted_width, 0);

            // Get rightmost B point
            double length_of_BC_in_region_b = b;
            double total_length_for_f_in_b = Util.distance(top_middle_point_bc, right_abc);
            // This is the height of a triangle of area b standing on the edge from
            // top_middle_point_bc to right_abc.
            double b_triangle_height =  2 * length_of_BC_in_region_b / total_length_for_f_in_b;
            
            Point2D.Double BC_intersection = Util.getLineLineIntersection(left_abc, top_abc, right_abc, top_middle_point_bc);
            double angle_abc = Util.angle(left_abc, BC_intersection, right_abc);
            double adjacent_abc = b_triangle_height / Math.sin(angle_abc);
            double unrestricted_BC_triangle_height = Util.distance(bottom_abc, right_abc);
            // The ratio is 1 plus adjacent_abc divided by the length from bottom_abc to right_abc.
            double bc_ratio = (adjacent_abc + unrestricted_BC_triangle_height) / unrestricted_BC_triangle_height;
         
           	Point2D.Double rightmost_b = Util.betweenPoints(bottom_abc, right_abc, bc_ratio);
           	
           	// Get rightmost C point
            double length_of_CB_in_region_c = c;
            double total_length_for_g_in_c = Util.distance(top_middle_point_cb, right_abc);
            double c_triangle_height =  2 * length_of_CB_in_region_c / total_length_for_g_in_c;
            
            BC_intersection = Util.getLineLineIntersection(left_abc, bottom_abc, right_abc, top_middle_point_cb);
            
            double angle_abc_c = Util.angle(left_abc, BC_intersection, right_abc);
            double adjacent_abc_c = c_triangle_height / Math.sin(angle_abc_c);
            
            double unrestricted_CB_triangle_height = Util.distance(top_abc, right_abc);
            double cb_ratio = (adjacent_abc_c + unrestricted_CB_triangle_height) / unrestricted_CB_triangle_height;
            
            Point2D.Double rightmost_c = Util.betweenPoints(top_abc, right_abc, cb_ratio);
        	
        	// A's outline runs from the upper apex, to the right rhombus vertex, to the lower
        	// apex, to its left vertex.
        	points1.add(top_middle_point_bc);
        	points1.add(right_abc);
        	points1.add(top_middle_point_cb);
        	points1.add(leftmost_a);
        	
        	// B uses the upper apex and the lower rhombus vertex. C mirrors this with the lower
        	// apex and the upper rhombus vertex.
        	points2.add(left_abc);
        	points2.add(bottom_abc);
        	points2.add(rightmost_b);
        	points2.add(top_middle_point_bc);
        	
        	points3.add(top_middle_point_cb);
        	points3.add(rightmost_c);
        	points3.add(top_abc);
        	points3.add(left_abc);
        	
        	realCurves = new Curve[3];
        	realCurves[0] = new Curve(points1);
        	realCurves[1] = new Curve(points2);
        	realCurves[2] = new Curve(points3);
        	return true;

    }
}
