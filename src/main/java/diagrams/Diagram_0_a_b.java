package diagrams;

import processing.Curve;
import processing.Util;

public class Diagram_0_a_b extends Diagram {

	/**Diagram for the abstract description "0 a b".  For explanation of the methods associated with it, see Diagram.java.
	 */
	//The methods implemented from the Diagram base class are:
	//
	//getAbstractDescription()
	//generator()
	//
	public Diagram_0_a_b(
			double a,
			double b,
			double c,
			double ab,
			double ac,
			double bc,
			double abc,
			boolean improveLayout,
			double concurrentSeparation){
	
		//This is the constructor, it needs to super() to the Diagram class constructor.
		 
		super(a,b,c,ab,ac,bc,abc,improveLayout,concurrentSeparation);
			
	}

	
	@Override 
	public String getAbstractDescription(){
		
		//Retrieve a coded string to describe the ordering in which the subsets occur in data.  Will be something along the lines of a a b b c.
		return "0 a b";
		
	}
	
	/**
	 * Places two disjoint curves side by side with areas a and b.
	 */
	@Override
	protected boolean generator(){
	
		//This method is used to generate the realCurves from the data points.
		
		double diameter0 = Util.equilateralSideFromArea(a);
		double diameter1 = Util.equilateralSideFromArea(b);
		
		double height0 = Util.equilateralHeightFromSide(diameter0);
		double height1 = Util.equilateralHeightFromSide(diameter1);
				
		double radius0 = diameter0/2;
		double radius1 = diameter1/2;
		
		double centre0X = 0;
		double centre0Y = 0;

		// The gap is a fifth of the summed radii. For example, radii 3 and 2 give a gap of 1 and
		// put the second centre at x 6.
		double curveGap = CURVE_GAP * (radius0 + radius1);		
		double centre1X = radius0 + radius1 + curveGap;
		double centre1Y = 0;
		
		Curve curve0 = Util.generateEquilateralTriangleUp(centre0X,centre0Y,height0);
		Curve curve1 = Util.generateEquilateralTriangleUp(centre1X,centre1Y,height1);
		
		usesCircles = false;
		
		if (improveLayout){
			usesCircles = true;						
			curve0 = Util.generateRegularPolygon(centre0X,centre0Y,radius0,REGULAR_POLYGON_POINTS);
			curve1 = Util.generateRegularPolygon(centre1X,centre1Y,radius1,REGULAR_POLYGON_POINTS);
			
			double currentArea = curve0.area();
			double scaleFactor = a/currentArea;
			// The square root is used because area scales with the square of the length factor.
			// The factor is taken from curve 0 and area a.
			scaleFactor = Math.sqrt(scaleFactor);
			realCurves = new Curve[] { curve0, curve1, null };	// scale() works on the stored curves
			scale(scaleFactor);
			
		} 

		// This layout has no third curve, so slot 2 holds null.
		Curve curve2 = null;

		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
		
		return true; 
		
	}
	
	
}
