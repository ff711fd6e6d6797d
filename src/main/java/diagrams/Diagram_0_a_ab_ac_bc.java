package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * Diagram for the abstract description "0 a ab ac bc".  For explanation of the methods associated with it, see Diagram.java.
 */
public class Diagram_0_a_ab_ac_bc extends Diagram {

	public Diagram_0_a_ab_ac_bc(
			double a,
			double b,
			double c,
			double ab,
			double ac,
			double bc,
			double abc,
			boolean improveLayout,
			double concurrentSeparation){
	
		/** This is the constructor, it needs to super() to the Diagram class constructor.
		 */  
		super(a,b,c,ab,ac,bc,abc,improveLayout,concurrentSeparation);
			
	}

	
	@Override 
	public String getAbstractDescription(){
		
		/** Retrieve a coded string to describe the ordering in which the subsets occur in data.  Will
		 * be something along the lines of a a b b c.
		 */
		
		return "0 a ab ac bc";
		
	}
	
	/**
	 * Builds three polygons around the shared vertical edge topC to bottomC. Each region's area is
	 * set as base times height over two along that edge.
	 */
	@Override
	protected boolean generator(){
	
		/** This method is used to generate the realCurves from the data points.
		 */			
		
		double heightAC = Util.equilateralHeightFromArea(ac);
		double baseAC = Util.equilateralSideFromArea(ac);
		Curve curveAC = Util.generateEquilateralTriangleLeft(0, 0, heightAC);
		ArrayList<Point2D.Double> pointsAC = curveAC.getPoints();
		Point2D.Double topC = new Point2D.Double(pointsAC.get(0).x, pointsAC.get(0).y);		
		Point2D.Double bottomC = new Point2D.Double(pointsAC.get(1).x, pointsAC.get(1).y);
		Point2D.Double leftC = new Point2D.Double(pointsAC.get(2).x, pointsAC.get(2).y);		
		
		// When bc is larger, its triangle fixes the shared edge and the ac triangle is refitted to
		// that base. For example, baseBC 4 and ac 6 give heightAC 3.
		if (bc > ac){
			double heightBC = Util.equilateralHeightFromArea(bc);		
			double baseBC = Util.equilateralSideFromArea(bc);
			Curve curveBC = Util.generateEquilateralTriangleLeft(0,0,heightBC);
			ArrayList<Point2D.Double> pointsBC = curveBC.getPoints();
			// Negating x turns the left-pointing triangle into a right-pointing one.
			pointsBC.get(0).x = -pointsBC.get(0).x;
			pointsBC.get(1).x = -pointsBC.get(1).x;
			pointsBC.get(2).x = -pointsBC.get(2).x;
			topC = new Point2D.Double(pointsBC.get(0).x, pointsBC.get(0).y);		
			bottomC = new Point2D.Double(pointsBC.get(1).x, pointsBC.get(1).y);
			heightAC = (2*ac)/baseBC;
			baseAC = bottomC.y - topC.y;
			double leftACx = topC.x - heightAC;
			double leftACy = Util.midPoint(topC,bottomC).y;
			leftC = new Point2D.Double(leftACx,leftACy);
		}
		
		// The ab triangle uses the ac height so both apexes share one x. Its base above topC is
		// 2*ab divided by that height.
		double heightAB = heightAC;
		double baseAB = (2*ab)/heightAB;
		Point2D.Double topAB = new Point2D.Double(topC.x,topC.y - baseAB);
		Point2D.Double leftAB = new Point2D.Double(topC.x - heightAB, topC.y - (baseAB/2));
		
		// Curve 0 is a triangle on the edge topAB to bottomC with apex leftA, so its area is
		// a+ab+ac. For example, a base of 5 and a total of 10 give heightA 4.
		double heightA = (2*(a + ab + ac)) / (baseAB + baseAC);
		Point2D.Double leftA = new Point2D.Double(topC.x - heightA, topC.y);
		
		// These are where the line through the two apexes meets curve 0's left edges, which bounds
		// how far the apexes may move.
		Point2D.Double intersectLow = Util.getLineLineIntersection(leftAB,leftC,leftA,bottomC);
		Point2D.Double intersectHigh = Util.getLineLineIntersection(leftAB,leftC,leftA,topAB);
		
		// spread the left points of ab and c evenly over the available height
		double lowY = intersectLow.y;
		double highY = intersectHigh.y;
		double spaceInC = lowY - highY;
		double evenABy = highY + spaceInC/3;
		double evenCy = highY + (2*(spaceInC/3));
		// Only y changes, so each apex moves parallel to its base and the ab and ac areas are
		// unchanged. For example, highY -6 and lowY 3 put them at -3 and 0.
		leftAB.y = evenABy;
		leftC.y = evenCy;
		
		double heightBC = (2*bc)/(baseAB+baseAC);
		// The points 10 above and below only define a vertical line at the bc height. rightBC is
		// where that line meets the line through leftC and bottomC.
		Point2D.Double rightBCAbove = new Point2D.Double(bottomC.x + heightBC, bottomC.y - 10);
		Point2D.Double rightBCBelow = new Point2D.Double(bottomC.x + heightBC, bottomC.y + 10);
		Point2D.Double rightBC = Util.getLineLineIntersection(rightBCAbove,rightBCBelow,leftC,bottomC);
		
		ArrayList<Point2D.Double> points0 = new ArrayList<Point2D.Double>();
		points0.add(bottomC);
		points0.add(topC);
		points0.add(topAB);
		points0.add(leftA);		
		
		ArrayList<Point2D.Double> points1 = new ArrayList<Point2D.Double>();
		points1.add(bottomC);
		points1.add(topC);
		points1.add(leftAB);
		points1.add(topAB);
		points1.add(rightBC);		
		
		ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>();
		points1.add(rightBC);
		points2.add(bottomC);
		points2.add(leftC);
		points2.add(topC);
		points2.add(topAB);	
		points2.add(rightBC);	
		
		Curve curve0 = new Curve(points0);
		Curve curve1 = new Curve(points1);
		Curve curve2 = new Curve(points2);
		
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
		
		return true; 
		
	}
	  
	@Override
	public Curve[] getDisplayCurves(){
		
		
		/** This is an optional function which can be used to modify how the realCurves are displayed on screen.
		 * This must return curves with an identical ordering to the realCurves.
		 * 
		 * This is not abstract, it can be left unchanged from the default parent implementation.
		 * 
		 */
		
		if (!separateConcurrent){
			return super.getDisplayCurves();
		}
		
		// Copies are moved so realCurves stay unchanged. Curves 0 and 1 move apart horizontally by
		// the full separation, and curve 2 moves down by it.
		Curve[] displayCurves = new Curve[3];
		displayCurves[0] = new Curve(realCurves[0]);
		displayCurves[1] = new Curve(realCurves[1]);
		displayCurves[2] = new Curve(realCurves[2]);
		displayCurves[0].move(-concurrentSeparation/2,0);
		displayCurves[1].move(concurrentSeparation/2,0);
		displayCurves[2].move(0,concurrentSeparation);
		
		return displayCurves;
	
	}
		
}
