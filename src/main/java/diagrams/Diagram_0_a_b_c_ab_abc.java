package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * Diagram representing the situation where only a single double subset 
 * and one triple subset is observed between three underlying observed sets.
 *
 */
public class Diagram_0_a_b_c_ab_abc extends Diagram {
	
	/**
	 * Constructor for the diagram.
	 * 
	 * @params sizes of the underlying observed sets and subsets
	 * @improveLayout true if a more proportional display is required
	 * @concurrentSeparation separation between the curves if concurrent
	 */
    public Diagram_0_a_b_c_ab_abc(double a, double b, double c, double ab, double ac, double bc, double abc, 
    		boolean improveLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc,improveLayout,concurrentSeparation);
    }

	/**
	 *  Returns the abstract description of the diagram.
	 *  
	 *  @return the abstract description of the diagram.
	 */
    public String getAbstractDescription() {
        return "0 a b c ab abc";
    }

	/**
	 * Generates and sets the curves for this diagram.
	 * 
	 * @return whether generation was successful.
	 */
    protected boolean generator() {
        
    	// Unimproved layout uses equilateral triangles for A and B, with C placed over the AB overlap
        if (!improveLayout) {
            // A's full area is its exclusive part plus everything it shares with B.
            double A3 = a + ab + abc;
            double B3 = b + ab + abc;    
            double h1 = Util.equilateralHeightFromArea(A3);
            double h2 = Util.equilateralHeightFromArea(B3);
            // s is the side of an equilateral triangle of area ab+abc. It is used as the width of
            // the A/B overlap along the base.
            double s = Util.equilateralSideFromArea(ab + abc);
            // This is the height of a triangle with base s and area abc. For example, abc = 3 and
            // s = 2 give h3 = 3.
            double h3 = 2*abc/s;

            Curve c1 = Util.generateEquilateralTriangleUp(0, 0, h1);
            Curve c2 = Util.generateEquilateralTriangleUp(0, 0, h2);
            // Shifts B so that its point 0 sits s to the left of A's point 1, and level with A's
            // point 0.
            double dx = c1.getPoints().get(1).x - s - c2.getPoints().get(0).x;
            double dy = c1.getPoints().get(0).y - c2.getPoints().get(0).y;
            c2.move(dx, dy);

            double x = (c2.getPoints().get(0).x + c1.getPoints().get(1).x)/2;
            // The apex of C is h3 above the midpoint of the overlap base. Before scaling, C's
            // triangle has base s and height h3, so its area is abc.
            double y = c2.getPoints().get(0).y - h3;
            Point2D.Double pt = new Point2D.Double(x, y);
            ArrayList<Point2D.Double> al = new ArrayList<Point2D.Double>();
            al.add(pt);
            al.add(c1.getPoints().get(1));
            al.add(c2.getPoints().get(0));
            Curve c3 = new Curve(al);
            double toArea = c + abc;
            // Scales C's area from abc to c+abc. For example, c = 5 and abc = 3 give a side factor
            // of sqrt(8/3), about 1.63.
            double S3 = toArea / abc;
            S3 = Math.sqrt(S3);
            c3.scale(S3);
     

            // Scaling can shift the vertices, so the apex is moved back to (x, y).
            dx = x - c3.getPoints().get(0).x;
            dy = y - c3.getPoints().get(0).y;
            c3.move(dx, dy);

            // save them off
            realCurves[0] = c1;
            realCurves[1] = c2;
            realCurves[2] = c3;

            
        }
        else { // more area proportional diagram for display
        	
        	    // These are square sides. Each square's area equals that set's total area.
        	    double height1 = Math.sqrt(a + ab + abc);
	        	double height2 = Math.sqrt(b + ab + abc);
	        	
	        	double height, width;
	        	
	            if (height1 < height2) {
	            	height = height1;
	            }
	            else {
	            	height = height2;
	            }
	            
	            // The overlap strip spans the shorter square's full height, so width*height =
	            // ab+abc.
	            width = (ab + abc)/height;
	            
		       	ArrayList<Point2D.Double> points1 = new ArrayList<Point2D.Double>();
		       	points1.add(new Point2D.Double(0, 0));
		       	points1.add(new Point2D.Double(0, -height1));
				points1.add(new Point2D.Double(height1, -height1));
				points1.add(new Point2D.Double(height1, 0));
		       	
		       	Curve c1 = new Curve(points1);
		       	
		       	ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
		       	points2.add(new Point2D.Double(height1 - width, 0));
		       	points2.add(new Point2D.Double(height1 - width, -height2));
		       	points2.add(new Point2D.Double(height2 + height1 - width, -height2));
		       	points2.add(new Point2D.Double(height2 + height1 - width, 0));
		       	
		       	Curve c2 = new Curve(points2);
		       	
		       	// Both sides shrink by sqrt(abc/(ab+abc)), so twidth*theight = abc. For example,
		       	// ab = 3, abc = 1, height = 4 and width = 1 give 0.5 * 2 = 1.
		       	double twidth = width*Math.sqrt(abc/(ab+abc));
		       	double theight = height*Math.sqrt(abc/(ab+abc));
		       	
		       	// This is the midpoint of the overlap strip, which runs from height1-width to
		       	// height1.
		       	double center = height1-width/2;
		       	
		       	// Both squares lie in y ≤ 0. C's part below y = 0 is outside A and B and has area
		       	// c; its part above has area abc.
		       	double bheight = c/twidth;
		       	
		       	ArrayList<Point2D.Double> points3 = new ArrayList<Point2D.Double>();
		       	points3.add(new Point2D.Double(center-twidth/2,bheight));
		       	points3.add(new Point2D.Double(center-twidth/2,-theight));
		       	points3.add(new Point2D.Double(center+twidth/2,-theight));
		       	points3.add(new Point2D.Double(center+twidth/2,bheight));
		       	
		       	Curve c3 = new Curve(points3);
		       	
		        realCurves[0] = c1;
		        realCurves[1] = c2;
		        realCurves[2] = c3;
        }
        
        return true;
    }
    
    /**
     *  Return the curves used for display purposes to represent the connected Venn region.
     *
     *	@return the curves used for display purposes to represent the connected Venn region.
     */
    public Curve[] getDisplayCurves() {    	
    	
    	if (!separateConcurrent) {
    		return super.getDisplayCurves();
    	}
    	
    	// Make new curves
    	// Reproduce real location unless need to move to reflect concurrent separation setting    	
    	Curve[] displayCurves = new Curve[3]; 
    	
    	displayCurves[0] = new Curve(realCurves[0]);
    	displayCurves[1] = new Curve(realCurves[1]);
  	  	displayCurves[2] = new Curve(realCurves[2]);
  	  
  	  	// Only B is shifted, vertically, by concurrentSeparation. A and C keep their real
  	  	// positions.
  	  	displayCurves[1].move(0, concurrentSeparation);
    	
    	return displayCurves;
    }
}
