package diagrams;

import processing.Curve;
import processing.Util;

/**
 * Represents the diagram "0 a b ab": two overlapping curves.
 * 
 */
public class Diagram_0_a_b_ab extends Diagram {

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
	public Diagram_0_a_b_ab(double a, double b, double c, double ab, double ac, 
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
		return "0 a b ab";
	}

	/**
	 * Curve 0 has area a + ab and curve 1, to its right, area b + ab; they overlap by ab.
	 * As triangles, both point left and curve 1's apex passes through curve 0's base (points 0
	 * and 1) far enough that the tip inside is an equilateral triangle of area ab.
	 * As circles, curve 1 is moved right from curve 0's centre until the overlap is ab.
	 * 
	 * @return
	 */
	protected boolean generator() {
		double totalA = a + ab;
		double totalB = b + ab;
		Curve curve0;
		Curve curve1;

		usesCircles = false;
		if (improveLayout) {
			usesCircles = true;
			curve0 = Util.generateRegularPolygon(0, 0, 1, REGULAR_POLYGON_POINTS);
			curve1 = Util.generateRegularPolygon(0, 0, 1, REGULAR_POLYGON_POINTS);
			
			// need sqrt as it's an area, scale factor wants a linear dimension
			double radius0 = Math.sqrt(totalA / curve0.area());
			double radius1 = Math.sqrt(totalB / curve1.area());
			curve0.scale(radius0);
			curve1.scale(radius1);

			// The overlap shrinks as the centres move apart, from the smaller curve's whole area
			// to nothing once they are radius0 + radius1 apart.
			double near = 0;
			double far = radius0 + radius1;
			for (int i = 0; i < 60; i++) {
				double distance = (near + far) / 2;
				Curve moved = new Curve(curve1);
				moved.move(distance, 0);
				double overlap = Util.computeArea(Util.findAreaIntersections(curve0, moved, null)[3]);
				if (overlap > ab) {
					near = distance;
				} else {
					far = distance;
				}
			}
			curve1.move((near + far) / 2, 0);
		} else {
			double ha = Util.equilateralHeightFromArea(totalA);
			double hb = Util.equilateralHeightFromArea(totalB);
			double hab = Util.equilateralHeightFromArea(ab);

			curve0 = Util.generateEquilateralTriangleLeft(0, 0, ha);
			curve1 = Util.generateEquilateralTriangleLeft((ha / 2) + (hb / 2) - hab, 0, hb);
		}

		realCurves = new Curve[3];
		realCurves[0] = curve0;
		realCurves[1] = curve1;
		realCurves[2] = null;

		return true;
	}

}
