package diagrams;

import java.awt.geom.Point2D;

import processing.Curve;
import processing.Util;

public class Diagram_0_a_abc extends Diagram {

	/**Diagram for the abstract description "0 a abc".  For explanation of the methods associated with it, see Diagram.java.
	 */
	public Diagram_0_a_abc(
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
		return "0 a abc";
		
	}
	
	/**
	 * Curve 0 holds a and abc, and curve 2 copies curve 1 because both enclose only abc.
	 */
	@Override
	protected boolean generator(){
	
		//This method is used to generate the realCurves from the data points.
		
		double totalA = a + abc;
		double diameter0 = Util.equilateralSideFromArea(totalA);
		double diameter1 = Util.equilateralSideFromArea(abc);

		double height0 = Util.equilateralHeightFromSide(diameter0);
		double height1 = Util.equilateralHeightFromSide(diameter1);
				
		double radius0 = diameter0/2;
		double radius1 = diameter1/2;

		Curve curve0 = Util.generateEquilateralTriangleUp(0,0,height0);
		Curve curve1 = Util.generateEquilateralTriangleUp(0,0,height1);

		usesCircles = false;
		
		if (improveLayout){		
			usesCircles = true;
			// A 20-sided polygon with radius half the triangle side does not have the target area,
			// so each one is rescaled afterwards.
			curve0 = Util.generateRegularPolygon(0,0,radius0,REGULAR_POLYGON_POINTS);
			curve1 = Util.generateRegularPolygon(0,0,radius1,REGULAR_POLYGON_POINTS);

			double currentArea0 = curve0.area();
			double scaleFactor0 = totalA/currentArea0;

			// Area grows with the square of the scale, hence the root. For example, area 4 and
			// target 9 give 1.5.
			scaleFactor0 = Math.sqrt(scaleFactor0);

			curve0.scale(scaleFactor0);

			double currentArea1 = curve1.area();
			double scaleFactor1 = abc/currentArea1;
			scaleFactor1 = Math.sqrt(scaleFactor1);
			curve1.scale(scaleFactor1);
			
		} 

		Curve curve2 = new Curve(curve1);

		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;

		return true; 
		
	}
		
	@Override
	public Curve[] getDisplayCurves(){
		
		
		//This is an optional function which can be used to modify how the realCurves are displayed on screen.
		//This must return curves with an identical ordering to the realCurves.
		//
		//This is not abstract, it can be left unchanged from the default parent implementation.
		
		if (!separateConcurrent){
			return super.getDisplayCurves();
		}
		
		Curve[] displayCurves = new Curve[3];
		displayCurves[0] = new Curve(realCurves[0]);
		displayCurves[1] = new Curve(realCurves[1]);
		// Built from curve 1, which has the same outline as curve 2.
		displayCurves[2] = new Curve(realCurves[1]);
		
		Point2D.Double centre =displayCurves[2].findCentre();
		
		for (Point2D.Double p : displayCurves[2].getPoints()){
			
			double distance = Util.distance(p,centre);
			double fraction = (distance - (concurrentSeparation))/distance;
			
			if (!improveLayout){
				
				// Triangle outlines shrink by 1.6 times the separation and polygon outlines by the
				// separation. For example, distance 10 and separation 2 give 0.68 or 0.8.
				fraction = (distance - (concurrentSeparation*1.6))/distance;
				
			}
			
			// Points within the shrink distance of the centre would pass it, so they move halfway
			// instead.
			if (fraction <= 0){
				fraction = 0.5;
			}
			
			Point2D.Double newPoint= Util.betweenPoints(centre,p,fraction);
			p.x = newPoint.x;
			p.y = newPoint.y;
		}
		
		return displayCurves;
	
	}
		
}
