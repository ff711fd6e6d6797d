package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

public class Diagram_0_a_ab_ac_bc_abc extends Diagram {

	/**
	 * Diagram for the abstract description "0 a ab ac bc abc". For explanation of the methods associated with it, see Diagram.java.
	 */
	public Diagram_0_a_ab_ac_bc_abc(
			double a,
			double b,
			double c,
			double ab,
			double ac,
			double bc,
			double abc,
			boolean improveLayout,
			double concurrentSeparation){
	
		/**
		 * This is the constructor which must super() to the Diagram class constructor.
		 */  
		super(a,b,c,ab,ac,bc,abc,improveLayout,concurrentSeparation);			
			
	}

	
	@Override 
	public String getAbstractDescription(){
		
		/**
		 * Retrieve a coded string to describe the ordering in which the subsets occur in data.  Will
		 * be something along the lines of a a b b c.
		 */
		
		return "0 a ab ac bc abc";
		
	}
	
	/**
	 * Places the abc triangle on the x axis, the ab and ac triangles above it on the lines x=0 and
	 * x=baseABC, and a bc rectangle below.
	 */
	@Override
	protected boolean generator(){
	
		/**
		 * This method is used to generate the realCurves from the data points.
		 */			
		
		double baseABC = Util.equilateralSideFromArea(abc);
		double heightABC = (2*abc)/baseABC;
		
		Point2D.Double abcLeft = new Point2D.Double(0,0);
		Point2D.Double abcRight = new Point2D.Double(baseABC,0);
		// This equals baseABC*ab/(ab+ac), so the abc apex splits the base in the ratio ab:ac, and
		// ac must be non-zero. For example, baseABC 4, ab 2 and ac 6 give 1.
		double heightAB = (baseABC*ab/ac)/(1+(ab/ac));
		// Both side triangles share this vertical length of 2*(ab+ac)/baseABC, which is 4 in the
		// example, giving areas 4*1/2=2 and 4*3/2=6.
		double base = (2*ab)/heightAB;
		Point2D.Double abcTop = new Point2D.Double(heightAB,-heightABC);
		Point2D.Double abTop = new Point2D.Double(0,-base);			
		Point2D.Double acTop = new Point2D.Double(baseABC,-base);		
		
		// A rectangle of width baseABC and area bc.
		double heightBC = bc/baseABC;
		Point2D.Double bottomLeft = new Point2D.Double(0,heightBC);
		Point2D.Double bottomRight = new Point2D.Double(baseABC,heightBC);
		
		ArrayList<Point2D.Double> points1 = new ArrayList<Point2D.Double>();
		points1.add(abTop);
		points1.add(abcTop);
		points1.add(abcRight);
		points1.add(bottomRight);
		points1.add(bottomLeft);
		
		ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
		points2.add(acTop);
		points2.add(bottomRight);
		points2.add(bottomLeft);
		points2.add(abcLeft);
		points2.add(abcTop);
		
		ArrayList<Point2D.Double> points0 = new ArrayList<Point2D.Double>();
		
		Curve curve0;
		
		// The top edge lies above the abc apex, which leaves convexArea for a inside the rectangle
		// up to y=-base.
		if (base > heightABC){
			
			double convexArea = (baseABC*(base - heightABC))/2;
			
			if (convexArea < a){
			
				// solve the quadratic for the padding that gives the remaining area of a
				double quadA = 2;
				// Padding by pad on both sides and the top adds 2*pad^2+(2*base+baseABC)*pad.
				// Setting that equal to a-convexArea gives this quadratic.
				double quadB = (2*base)+baseABC;
				double quadC = (convexArea - a);
				
				double root1 = (-quadB - Math.sqrt((quadB*quadB)-(4*quadA*quadC)))/(2*quadA);
				double root2 = (-quadB + Math.sqrt((quadB*quadB)-(4*quadA*quadC)))/(2*quadA);
	
				// quadC is negative here, so the roots have opposite signs and the non-negative
				// one is kept.
				double pad = root1; 
				
				if (pad < 0 ){
					pad = root2;
				}
				
				Point2D.Double abTopPad = new Point2D.Double(abTop.x-pad, abTop.y-pad);
				Point2D.Double acTopPad = new Point2D.Double(acTop.x+pad, acTop.y-pad);
				Point2D.Double abcLeftPad = new Point2D.Double(abcLeft.x-pad, abcLeft.y);
				Point2D.Double abcRightPad = new Point2D.Double(abcRight.x+pad, abcRight.y);
				
				points0.add(abTopPad);
				points0.add(acTopPad);
				points0.add(abcRightPad);
				points0.add(abcLeftPad);
				
				curve0 = new Curve(points0);
				
			}else{
				
				// Notching the top edge down at the apex x removes a triangle of base baseABC. For
				// example, convexArea 5, a 3 and baseABC 4 give an inset of 1.
				double insetHeight = (2*(convexArea - a))/baseABC;
				Point2D.Double insetPoint = new Point2D.Double(abcTop.x,abTop.y+insetHeight);
				points0.add(abTop);
				points0.add(insetPoint);
				points0.add(acTop);
				points0.add(abcRight);
				points0.add(abcLeft);

				curve0 = new Curve(points0);
			}
		
		} else {
			
			// The apex pokes above the top edge, so this outline has exactly the inner area and is
			// scaled up instead. Area grows with the square of the factor, so inner 9 and a 7 give
			// sqrt(16/9)=4/3.
			double topInnerArea = ab + ac + abc;
			double topArea = ab + ac + abc + a;
			
			double scaleFactor = topArea/topInnerArea;
			scaleFactor = Math.sqrt(scaleFactor);
			
			points0.add(abTop);
			points0.add(abcTop);
			points0.add(acTop);
			points0.add(abcRight);
			points0.add(abcLeft);
			
			curve0 = new Curve(points0);	
			curve0.scale(scaleFactor);
			
			
			// Shifts the curve back by half the horizontal move of point 3, the scaled abcRight.
			double offsetX = (abcRight.x-curve0.getPoints().get(3).x)/2;
			curve0.move(offsetX,0);
			
		}
		
		Curve curve1 = new Curve(points1);
		Curve curve2 = new Curve(points2);
		
		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;		
		
		return true; 
		
	}
	  
	@Override
	public Curve[] getDisplayCurves(){
		
		
		/**
		 * This is an optional function which can be used to modify how the realCurves are displayed on screen.
		 * This must return curves with an identical ordering to the realCurves.
		 * 
		 * This is not abstract, it can be left unchanged from the default parent implementation.
		 * 
		 */
	
		
		if (!separateConcurrent){
			return super.getDisplayCurves();
		}
		
		Curve[] displayCurves = new Curve[3];
		displayCurves[0] = new Curve(realCurves[0]);
		displayCurves[1] = new Curve(realCurves[1]);
		displayCurves[2] = new Curve(realCurves[2]);
		
		// Curve 0 stays put, while curves 1 and 2 move right and down by the separation over 1.7.
		displayCurves[1].move(concurrentSeparation/1.7,0);
		displayCurves[2].move(0,concurrentSeparation/1.7);
		
		
		return displayCurves;
		
	}
		
}
