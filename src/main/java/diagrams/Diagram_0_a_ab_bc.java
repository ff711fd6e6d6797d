package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;

import processing.Curve;
import processing.LineSegment;
import processing.Util;

public class Diagram_0_a_ab_bc extends Diagram {

	/**Diagram with the regions a, ab and bc. For explanation of the methods associated with it, see Diagram.java.
	 */	
	public Diagram_0_a_ab_bc(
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
		return "0 a ab bc";
		
	}
	
	/**
	 * Curve 0 holds a and ab, curve 1 holds ab and bc, and curve 2 is cut from curve 1 along curve
	 * 0's boundary.
	 */
	@Override
	protected boolean generator(){
	
		//This method is used to generate the realCurves from the data points.
		
		double totalA = a + ab;               // The areas of the first 
		double totalB = ab + bc;             // and second curves
		
		Curve curve0 = null;   // initialise the out 
		Curve curve1 = null;   // variables
		Curve curve2 = null;   //

		realCurves = new Curve[3];
		
		if (improveLayout){
						
			// first we need to generate the 
			// set 0 and set 1 areas using circles.
			
			Diagram venn2 = new Diagram_0_a_b_ab(a,bc,0,ab,0,0,0,true,0);
													
			
			// The two-curve layout is given bc as b and ab as the overlap, so its curves have
			// areas a+ab and ab+bc.
			venn2.generator();
			
			// then we need to extract them from the 
			// new diagram generated above
			Curve[] twoCircleCurves =  venn2.getRealCurves();
			curve0 = new Curve(twoCircleCurves[0]);			
			curve1 = new Curve(twoCircleCurves[1]);	
			
			ArrayList<Point2D.Double> points0 = curve0.getPoints();
			ArrayList<Point2D.Double> points1 = curve1.getPoints();
	
			// try and find two places where the two polygons cross			
			
			boolean bothCrossingsFound = false;
			
			Point2D.Double pointBefore0;
			Point2D.Double pointAfter0;
			Point2D.Double pointBefore1;
			Point2D.Double pointAfter1;
			Point2D.Double intersect;
			
			LineSegment crossing0Line1 = null;
			LineSegment crossing0Line2 = null;
			LineSegment crossing1Line1 = null;
			LineSegment crossing1Line2 = null;	
			
			Point2D.Double crossingPoint1 = null;
			Point2D.Double crossingPoint2 = null;
		
			l1:
			
			for (int i = 0 ; i < points0.size() ; i++){
				
				pointBefore0 = points0.get(i);
				// Edge i runs to point i+1, and the last edge wraps back to point 0, so every side
				// of the closed polygon is tested.
				pointAfter0 = points0.get(0);
								
				if (i == points0.size()-1){
					
				} else {

					pointAfter0 = points0.get(i+1);
					
				}

				for (int j = 0 ; j < points1.size() ; j++){
									
					pointBefore1 = points1.get(j);					
					pointAfter1 = points1.get(0);

					if (j == points1.size()-1){
						
					} else {
						
						pointAfter1 = points1.get(j+1);	
					
					}
					
					// Every edge of curve 0 is tested against every edge of curve 1.
					if (Util.linesCross(pointBefore0,pointAfter0,pointBefore1,pointAfter1)){
				
						intersect = Util.intersectionPointOfTwoLines(pointBefore0,pointAfter0,pointBefore1,pointAfter1);	
						if (crossing0Line1 == null){
							
							crossingPoint1 = intersect;	
							// The curve 1 edge is stored for splitting curve 0, and the curve 0
							// edge for splitting curve 1.
							crossing0Line1 = new LineSegment(pointBefore1,pointAfter1);
							
							crossing1Line1 = new LineSegment(pointBefore0,pointAfter0);					
										
						} else {
							
							crossingPoint2 = intersect;	
							double crossingDistance = Util.distance(crossingPoint1,crossingPoint2);
							
							// A second hit within 1e-5 of the first is the same crossing found on
							// adjacent edges at a shared vertex, so it is not counted.
							if (crossingDistance > 0.00001){
								
								crossing0Line2 = new LineSegment(pointBefore1,pointAfter1);
								
								crossing1Line2 = new LineSegment(pointBefore0,pointAfter0);
								
								bothCrossingsFound = true;								
								
								// The labelled break leaves both loops once two distinct crossings
								// are recorded.
								break l1;
							}
							
						}
						
					} 
				
				}
				
			}	// end both crossings found
			
			// these are now the two lines that 
			// take us across the overlap region 
			// and split the polygons in two 
			
			ArrayList<ArrayList<Point2D.Double>> polygonPair0 = Util.splitPolygonByCrossingLines(curve0.getPoints(),crossing0Line1, crossing0Line2);
			ArrayList<ArrayList<Point2D.Double>> polygonPair1 = Util.splitPolygonByCrossingLines(curve1.getPoints(),crossing1Line1, crossing1Line2);
	
			ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
			points2.addAll(polygonPair0.get(1));
			ArrayList<Point2D.Double> addPoints = new ArrayList<Point2D.Double>(polygonPair1.get(1));
			Collections.reverse(addPoints);
			points2.addAll(addPoints);
			curve2 = new Curve(points2);
		
		} else {

			// otherwise just generate from ha hb hab as triangles
			
			usesCircles  = false;
									
			double ha = Util.equilateralHeightFromArea(totalA);
			double hb = Util.equilateralHeightFromArea(totalB);
			double hab = Util.equilateralHeightFromArea(ab);
			// This is the horizontal offset of curve 1, taken from the three heights. For example,
			// ha 6, hb 4 and hab 2 give 3.
			double aX = (ha/2)+(hb/2)-hab;
			
			curve0 = Util.generateEquilateralTriangleLeft(0,0,ha);
			curve1 = Util.generateEquilateralTriangleLeft(aX,0,hb);
			
			ArrayList<Point2D.Double> points0 = curve0.getPoints();
			ArrayList<Point2D.Double> points1 = curve1.getPoints();
			
			ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
			points2.add(points1.get(0));
			points2.add(points1.get(1));
	
			// Curve 2 keeps curve 1's points 0 and 1 and closes along curve 0's edge from point 0
			// to 1, where curve 1's other two edges meet it.
			Point2D.Double intersect1 = Util.intersectionPointOfTwoLines(points1.get(1),points1.get(2),points0.get(0),points0.get(1));
			Point2D.Double intersect2 = Util.intersectionPointOfTwoLines(points1.get(0),points1.get(2),points0.get(0),points0.get(1));
			
			points2.add(intersect1);
			points2.add(intersect2);						
			
			curve2 = new Curve(points2);
			
		}		
		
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
		displayCurves[2] = new Curve(realCurves[2]);
		
		Point2D.Double centre =displayCurves[2].findCentre();
		
		// shrink curve 2 towards its centre
		for (Point2D.Double p : displayCurves[2].getPoints()){				
		
			double distance = Util.distance(p,centre);
			// Pulls each point of the copy inward by 1.6 times the separation. For example,
			// distance 10 and separation 2 give fraction 0.68.
			double fraction = (distance - (concurrentSeparation*1.6))/distance;
			
			// Points closer than the pull distance would pass the centre, so they move halfway
			// instead.
			if (fraction <= 0){
				fraction = 0.5;
			}
			
			Point2D.Double newPoint = Util.betweenPoints(centre,p,fraction);
			
			p.x = newPoint.x;
			p.y = newPoint.y;					
			
		}		
		
		return displayCurves;
		
	
	}
		
}
