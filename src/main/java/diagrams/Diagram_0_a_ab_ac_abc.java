package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

/**
 * Represents the diagram "0 a ab ac abc".
 * 
 *
 */
public class Diagram_0_a_ab_ac_abc extends Diagram {

	
	
	/**
	 * Constructor.
	 * 
	 * @param a
	 * @param b
	 * @param c
	 * @param ab
	 * @param ac
	 * @param bc
	 * @param abc
	 */
	public Diagram_0_a_ab_ac_abc(double a, double b, double c, double ab, double ac, 
			double bc, double abc, boolean improveLayout, double concurrentSeparation) {
		super(a, b, c, ab, ac, bc, abc, improveLayout, concurrentSeparation);	
		
	}
	
	/**
	 * Gets the abstract description of this diagram
	 * eg Diagram_0_a_ab_ac_abc returns "0 a ab ac abc"
	 * 
	 * @return
	 */
	public String getAbstractDescription() {
		return "0 a ab ac abc";
	}

	
	/**
	 * Without layout improvement, see unimprovedLayout().
	 * 
	 * With layout improvement, circles are laid out using improvedLayout();
	 * if curves 1 and 2 don't fit inside curve 0 horizontally,
	 * falls back to the unimproved layout without circles.
	 * 
	 * @return
	 */
	protected boolean generator() {
		
		if (improveLayout == false) {
			usesCircles = false;	// indicates whether this particular layout uses circles or not
			
			unimprovedLayout();
		}
		else {
			// improving layout
		    usesCircles = true;
		    
			// do the improved layout
			improvedLayout();
			
			// check the diagram is OK

			Point2D.Double[] bbox0 = realCurves[0].findBoundingBox();
			// Index 0 is read as the min corner and index 1 as the max. Only horizontal extents
			// are compared.
			Point2D.Double[] bbox1 = realCurves[1].findBoundingBox();
			Point2D.Double[] bbox2 = realCurves[2].findBoundingBox();

			// curve 1 must not start left of curve 0
			// and curve 2 must not end right of curve 0;
			// if it's broken, just go back to unimproved layout

			if ((bbox0[0].x > bbox1[0].x) || (bbox0[1].x < bbox2[1].x)) {
				// Both usesCircles and realCurves are replaced, so nothing from the improved
				// attempt survives.
				usesCircles = false;
				unimprovedLayout();
			}

		}
		return true;
	}
	
	
	/**
	 * Lays out curves 1 and 2 as in the improved "0 a b ab" diagram
	 * and centres a circle of area a + ab + ac + abc on them.
	 * 
	 */
	private void improvedLayout() {
		
		// first find the total area 
		double aTotal = a + ab + ac + abc;
		
		// ab and ac fill the a and b arguments and abc the ab argument; the first two curves of
		// that diagram become curves 1 and 2. A separation of 0 turns concurrent separation off
		// there.
		Diagram d = new Diagram_0_a_b_ab(ab, ac, 0, abc, 0, 0, 0, true, 0);
		
		Curve curve1 = d.getRealCurves()[0];
		Curve curve2 = d.getRealCurves()[1];		
		
		Curve curve0 = Util.generateRegularPolygon(0, 0, 1, REGULAR_POLYGON_POINTS);
		double currentArea = curve0.area();
		double scaleFactor = aTotal/currentArea;
		
		// need sqrt as it's an area, scale factor wants a linear dimension
		scaleFactor = Math.sqrt(scaleFactor);
		curve0.scale(scaleFactor);
	
		// centre c0 halfway between the left of c1 and the right of c2,
		// at the vertical centre of c1
	
		Point2D.Double[] bbox1 = curve1.findBoundingBox();
		Point2D.Double[] bbox2 = curve2.findBoundingBox();
		
		// Midway between the left edge of curve 1 and the right edge of curve 2, so curve 0 is
		// horizontally centred on the pair. generator() then checks that it covers them.
		double centreX = (bbox1[0].x + bbox2[1].x)/2;
		double centreY = (bbox1[0].y + bbox1[1].y)/2;
		
		curve0.moveCentreTo(centreX, centreY);
		
		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
	}
	
	/**
	 * Builds on the "0 ab ac" layout, adding a point to curve 1 so it
	 * overlaps curve 2 in the abc zone, and makes curve 0 a triangle
	 * scaled to the total area.
	 */
	private void unimprovedLayout() {
		
		double totalA = a + ab + ac + abc;
		
		// ac + abc is passed as the ac area, so curve 2 already includes the abc zone that curve 1
		// is extended into below.
		Diagram d = new Diagram_0_ab_ac(0, 0, 0, ab, ac + abc, 0, 0, false, 0);
		Curve curve1 = d.getRealCurves()[1];
		Curve curve2 = d.getRealCurves()[2];
		
		ArrayList<Point2D.Double> poly1 = curve1.getPoints();
		ArrayList<Point2D.Double> poly2 = curve2.getPoints();

		ArrayList<Point2D.Double> innerTrianglePoly = new ArrayList<Point2D.Double>();
		// Built before the insert below, so poly1.get(2) is the original third point.
		innerTrianglePoly.add(poly1.get(0));
		innerTrianglePoly.add(poly1.get(2));
		innerTrianglePoly.add(poly2.get(1));
		
		// find the height of the abc triangle on the shared base, using area = base * height / 2
		
		double baseABC = poly1.get(1).y - poly1.get(0).y;
		double heightABC = (2 * abc)/baseABC;
		
		// vertical line at x = heightABC, intersected with two sides of poly2
		Point2D.Double heightLine1 = new Point2D.Double(heightABC, 0);
		// The two points only fix the vertical line x = heightABC.
		Point2D.Double heightLine2 = new Point2D.Double(heightABC, 100);
		
		Point2D.Double intersect1 = Util.intersectionPointOfTwoLines(poly2.get(1), poly2.get(2), heightLine1, heightLine2);
		Point2D.Double intersect2 = Util.intersectionPointOfTwoLines(poly2.get(1), poly2.get(0), heightLine1, heightLine2);

		// Midway between the two sides of curve 2 at that x, so the new vertex sits between them.
		Point2D.Double pointABC = Util.midPoint(intersect1, intersect2);
		
		// now insert the new point into poly1
		poly1.add(1, pointABC);

		// Index 1 places the new vertex right after the first point of the shared base.
		Curve curve0 = new Curve(innerTrianglePoly);
		// The centre is recorded before scaling and restored after it, so curve 0 stays around the
		// inner triangle wherever scale() leaves it.
		Point2D.Double oldCentre = curve0.findCentre();
		
		// now scale it
		double currentArea0 = curve0.area();
		double scaleFactor0 = totalA/currentArea0;
		
		// need sqrt as it's an area, scale factor wants a linear dimension
		scaleFactor0 = Math.sqrt(scaleFactor0);
		curve0.scale(scaleFactor0);
		
		curve0.moveCentreTo(oldCentre);
		
	
		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = curve2;
	}
	

}
