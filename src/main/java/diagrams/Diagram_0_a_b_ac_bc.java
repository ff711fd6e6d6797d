package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * Curve2 overlaps curve0 and curve1 in separate zones ac and bc, with no abc zone.
 */
public class Diagram_0_a_b_ac_bc  extends Diagram{



	public Diagram_0_a_b_ac_bc(double a, double b, double c, double ab, double ac, double bc, double abc,  boolean improveLayout,  double concurrentSeparation) {
		super( a,  b,  c,  ab,  ac,  bc,  abc, improveLayout, concurrentSeparation);
	}

	@Override
	public String getAbstractDescription() {
		return "0 a b ac bc";
	}
	

	// the layout is built by unimprovedLayout() or improvedLayout(); both store their result in realCurves

	@Override
	protected boolean generator() {
		if (improveLayout == false) {			
			unimprovedLayout();			
		} else {			
			improvedLayout();			
			// A fallback to unimprovedLayout overwrites all three realCurves, so nothing from
			// improvedLayout survives.
			Point2D.Double[] bb0 = realCurves[0].findBoundingBox();
			Point2D.Double[] bb1 = realCurves[1].findBoundingBox();
			Point2D.Double[] bb2 = realCurves[2].findBoundingBox();
			double left0 = bb0[0].x;  //left x of bounding box around curve0
			double right1 = bb1[1].x;  //right x of bounding box around curve1
			double left2 = bb2[0].x;  //left x of bounding box around curve2
			double right2 = bb2[1].x;  //right x of bounding box around curve2
			if (left0 > left2 || right1 < right2 ) {
				//curve2 sticks out past curve0 or curve1, so use the unimproved layout
				unimprovedLayout();				
			}
		}
		return true;
	}



	private void unimprovedLayout() {

		//use diagram 0 ab ac to get the primary curves and then redo the curve representing c		
		double totalA = a + ac;
		double totalB = b + bc;
		// Diagram_0_ab_ac is given totalA and totalB as its overlaps. Its curves 1 and 2 become A
		// and B here, and its curve 0 is dropped.
		Diagram d = new Diagram_0_ab_ac(0, 0, 0, 
				totalA, totalB, 0, 0, 
				false, 0);


		//use the constituent curves from diagram 0 ab ac
		Curve curve0 = d.getRealCurves()[1];
		Curve curve1 = d.getRealCurves()[2];


		//make a triangle representing c
		Point2D.Double top = curve0.getPoints().get(0);
		Point2D.Double right = curve1.getPoints().get(1);

		Point2D.Double middleBottom = curve0.getPoints().get(1);
		Point2D.Double left = curve0.getPoints().get(2);

		ArrayList<Point2D.Double> polys2 = new ArrayList<Point2D.Double>();

		//scale triangle left
		ArrayList<Point2D.Double> triangleLeft = new ArrayList<Point2D.Double>();
		// The left triangle is scaled to area ac and the right one to area bc. Each scale factor
		// is sqrt(target / current).
		triangleLeft.add(top); triangleLeft.add(left); triangleLeft.add(middleBottom);
		Curve curveLeft = new Curve(triangleLeft);
		double currentAreaLeft = curveLeft.area();
		double scaleFactorLeft = ac / currentAreaLeft;	
		scaleFactorLeft = Math.sqrt(scaleFactorLeft);		
		curveLeft.scale(scaleFactorLeft);

		Point2D.Double newTopL = curveLeft.getPoints().get(0);
		Point2D.Double newLeftL = curveLeft.getPoints().get(1);
		Point2D.Double newMiddleBottomL = curveLeft.getPoints().get(2);


		//scale triangle right
		ArrayList<Point2D.Double> triangleRight = new ArrayList<Point2D.Double>();
		triangleRight.add(top); triangleRight.add(middleBottom); triangleRight.add(right);
		Curve curveRight = new Curve(triangleRight);
		double currentAreaRight = curveRight.area();
		double scaleFactorRight = bc / currentAreaRight;	
		scaleFactorRight = Math.sqrt(scaleFactorRight);
		curveRight.scale(scaleFactorRight);

		Point2D.Double newTopR = curveRight.getPoints().get(0);
		Point2D.Double newMiddleBottomR = curveRight.getPoints().get(1);
		Point2D.Double newRightR = curveRight.getPoints().get(2);



		//join the 2 triangles by one side - making sure the area is still correct
		if (newMiddleBottomL.y - newTopL.y > newMiddleBottomR.y - newTopR.y)  {
			//use the left  (C left)
			double base = newMiddleBottomL.y - newTopL.y;
			double height = 2 * bc / base;
			double newRightX = newMiddleBottomL.x + height; 
			Point2D.Double newRight = new Point2D.Double(newRightX, newMiddleBottomL.y );		
			polys2.add(newTopL);
			polys2.add(newRight);
			polys2.add(newLeftL);	

		} else {
			//use the right  (C right)
			double base = newMiddleBottomR.y - newTopR.y;
			double height = 2 * ac / base;
			double newLeftX = newMiddleBottomR.x - height; 
			Point2D.Double newLeft = new Point2D.Double(newLeftX, newMiddleBottomR.y );
			polys2.add(newTopR);
			polys2.add(newRightR);
			polys2.add(newLeft);
		}



		Curve curve2 = new Curve(polys2);


		//move curve2 so its first point lies on curve0's far edge, vertically centred on curve0
		Point2D.Double[] bb2 = curve2.findBoundingBox();
		double centre0Y = (top.y + middleBottom.y) / 2.0;
		Point2D.Double top2 = curve2.getPoints().get(0);
		double oldCentre2Y = (bb2[1].y + bb2[0].y) / 2.0;
		double farEdge0 = middleBottom.x;
		curve2.move(farEdge0 - top2.x, centre0Y - oldCentre2Y);

		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;

	}



	private void improvedLayout() {

		//use diagram 0 ab ac as a base for this diagram
		double totalA = a + ac;
		double totalB = b + bc;
		double totalC = ac + bc;

		Diagram d = new Diagram_0_ab_ac(0, 0, 0, 
				totalA, totalB, 0, 0, 
				true, 0);

		
		Curve curve0 = new Curve(d.getRealCurves()[1]);		
		Curve curve1 = new Curve(d.getRealCurves()[2]);		 		

		// The shared curve of the base diagram serves as the shape template for C and is rescaled
		// to ac + bc.
		Curve curve2 = new Curve(d.getRealCurves()[0]);  //C  to be scaled later
		
		
		double scaleFactor = totalC / curve2.area();
		scaleFactor = Math.sqrt(scaleFactor);
		curve2.scale(  scaleFactor );
		
				
		
		ArrayList<Point2D.Double> polygon1 = null;
		ArrayList<ArrayList<Point2D.Double>> polygonPair = null;
		Point2D.Double[] bbox0 = curve0.findBoundingBox();
		Point2D.Double[] bbox2 = curve2.findBoundingBox();
		double left = bbox2[0].x;
		double right = bbox2[1].x;
		double splitPos = 0;
		double newError = Double.MAX_VALUE;
		// binary search for the vertical split of curve2 whose left part has area ac
		do {
			splitPos = (left + right) / 2.0;

			polygonPair = Util.splitPolygonVertically(curve2.getPoints(), splitPos);
			polygon1 = polygonPair.get(0);  // the part left of splitPos
			
			double acArea = 0;		
			// A null left part means the split lies left of the shape and counts as area 0.
			if (polygon1 != null)  {
				acArea = Util.computePolygonArea(polygon1);
			}
			newError = acArea - ac; //a positive error means that splitPos is too far right
			if (Math.abs(newError) < 0.00001) {
				
				double centre0Y = (bbox0[0].y + bbox0[1].y) / 2.0;
				double oldCentre2Y = (bbox2[1].y + bbox2[0].y) / 2.0;
				double farEdge0 = bbox0[1].x;    //the right edge of curve0
				
				
				//line the split up with the right edge of curve0
				curve2.move(farEdge0 - splitPos, centre0Y - oldCentre2Y);
				
				
				realCurves[0] = curve0;
				realCurves[1] = curve1;
				realCurves[2] = curve2;
				return;

			} else if ( newError >= 0) {
				//the error too large
				right = splitPos;
			} else {
				//the error too small 
				left = splitPos;
			}
			

		} while (true);

		
	}
	
	
	@Override
	public Curve[] getDisplayCurves() {
		
		// move a and b apart by the separation
		if (separateConcurrent == false) return super.getDisplayCurves();
		Curve[] displayCurves = new Curve[ 3 ];
		displayCurves[0] = new Curve( realCurves[0] );
		displayCurves[1] = new Curve( realCurves[1] );
		displayCurves[2] = new Curve( realCurves[2] );
		
		
		// Each curve moves half the separation, so the total gap equals concurrentSeparation.
		displayCurves[0].move(-concurrentSeparation/2.0, 0);
		displayCurves[1].move(concurrentSeparation/2.0, 0);
		
		
		
		return displayCurves;
		
		
	}
	
}
