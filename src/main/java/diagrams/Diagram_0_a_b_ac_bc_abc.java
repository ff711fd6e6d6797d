/*
 * Builds the layout for the regions a, b, ac, bc and abc from straight-edged pieces that all share
 * one vertical base. The base runs from top to bottom through x = 0. The larger of the left area
 * (a + ac) and the right area (b + bc + abc) becomes an equilateral triangle and fixes the base
 * length. Every other apex is then placed on the x axis so that its triangle on that base has the
 * required area.
 */
package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * A 2D representation of the topology 
 * 0 a b ac bc abc
 * 
 */

public class Diagram_0_a_b_ac_bc_abc extends Diagram {

	public Diagram_0_a_b_ac_bc_abc(double a, double b, double c, double ab, double ac, double bc, double abc,  boolean improveLayout,  double concurrentSeparation) {
		super( a,  b,  c,  ab,  ac,  bc,  abc, improveLayout, concurrentSeparation);
	}
	
	@Override
	public String getAbstractDescription() {
		return "0 a b ac bc abc";
	}
	
	@Override
	protected boolean generator() {		
		
		//the larger side becomes an equilateral triangle and fixes the shared base;
		//the other side is fitted to that base
		double leftArea = a + ac;
		double rightArea = b + bc + abc;
		double aLeftx = - Util.equilateralHeightFromArea(leftArea);
		double base = Util.equilateralSideFromHeight(-aLeftx);
		// A triangle on this base reaching out to x has area base·x/2, so x = 2·area/base: a right
		// area of 6 on a base of 4 puts b's apex at x = 3.
		double bRightx = 2 * rightArea / base;
		// When the right side is larger, the roles swap, so the equilateral triangle is always the
		// larger side.
		if (leftArea < rightArea) {
			bRightx = Util.equilateralHeightFromArea(rightArea);
			base = Util.equilateralSideFromHeight(bRightx);
			aLeftx = -2 * leftArea / base;
		} 
		
		// The same top and bottom objects go into all three point lists, so the curves share these
		// vertices.
		Point2D.Double top = new Point2D.Double(0, - base/2.0);
		Point2D.Double bottom = new Point2D.Double(0, base/2.0);
		Point2D.Double aLeft = new Point2D.Double(aLeftx, 0);
		Point2D.Double bRight = new Point2D.Double(bRightx, 0);
					
		// Curve a reaches right of the base just far enough to enclose a triangle of area abc
		// inside b.
		double abcRightx = 2 * abc / base;
		Point2D.Double abcRight = new Point2D.Double(abcRightx, 0);
		double cLeftx = 2 * ac / base;
		// Curve c takes area ac on the left of the base and bc + abc on the right.
		double cRightx = 2 * (abc + bc) / base;
		Point2D.Double cLeft = new Point2D.Double(-cLeftx, 0); 
		Point2D.Double cRight = new Point2D.Double(cRightx, 0);
		
		ArrayList<Point2D.Double> points0 = new ArrayList<Point2D.Double>(); 
		points0.add(aLeft); points0.add(top); points0.add(abcRight); points0.add(bottom);
		ArrayList<Point2D.Double> points1 = new ArrayList<Point2D.Double>(); 
		points1.add(top); points1.add(bRight); points1.add(bottom); 
		ArrayList<Point2D.Double> points2 = new ArrayList<Point2D.Double>(); 
		points2.add(cLeft); points2.add(top); points2.add(cRight); points2.add(bottom);
		
		Curve curve0 = new Curve (points0);
		Curve curve1 = new Curve (points1);
		Curve curve2 = new Curve(points2);
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;		
		return true;
				
	}
}
