package tmp_christmas;

import java.awt.geom.Point2D;

/**
 * Places three circles, one a set, whose areas are the sets' totals and whose pairwise overlaps
 * are the sizes each two sets share. The zone the three share comes out as the placement gives it.
 */
public class EulerThreeDrawer {

	private Point2D.Double centreA;
	private Point2D.Double centreB;
	private Point2D.Double centreC;
	private double radiusA;
	private double radiusB;
	private double radiusC;

	/**
	 * @return false when the three distances between the centres cannot form a triangle
	 */
	public boolean solve(double a, double b, double c, double ab, double bc, double ac, double abc) {
		radiusA = Math.sqrt((a + ab + ac + abc) / Math.PI);
		radiusB = Math.sqrt((b + ab + bc + abc) / Math.PI);
		radiusC = Math.sqrt((c + ac + bc + abc) / Math.PI);

		double distanceAB = distanceForOverlap(radiusA, radiusB, ab + abc);
		double distanceAC = distanceForOverlap(radiusA, radiusC, ac + abc);
		double distanceBC = distanceForOverlap(radiusB, radiusC, bc + abc);
		if (distanceAB > distanceAC + distanceBC || distanceAC > distanceAB + distanceBC
				|| distanceBC > distanceAB + distanceAC) {
			return false;
		}

		// A at the origin, B along the x axis, C where its two distances meet.
		double x = distanceAC;
		if (distanceAB > 0) {
			x = (distanceAB * distanceAB + distanceAC * distanceAC - distanceBC * distanceBC) / (2 * distanceAB);
		}
		double y = Math.sqrt(Math.max(0, distanceAC * distanceAC - x * x));
		centreA = new Point2D.Double(0, 0);
		centreB = new Point2D.Double(distanceAB, 0);
		centreC = new Point2D.Double(x, y);
		return true;
	}

	/**
	 * The distance between the centres of two circles that overlap by the given area; touching
	 * where they share nothing.
	 */
	private static double distanceForOverlap(double r1, double r2, double overlap) {
		double near = Math.abs(r1 - r2);
		double far = r1 + r2;
		if (overlap <= 0) {
			return far;
		}
		for (int i = 0; i < 60; i++) {
			double distance = (near + far) / 2;
			if (lensArea(r1, r2, distance) > overlap) {
				near = distance;
			} else {
				far = distance;
			}
		}
		return (near + far) / 2;
	}

	/**
	 * The area shared by two circles whose centres are the given distance apart.
	 */
	private static double lensArea(double r1, double r2, double d) {
		if (d >= r1 + r2) {
			return 0;
		}
		if (d <= Math.abs(r1 - r2)) {
			double r = Math.min(r1, r2);
			return Math.PI * r * r;
		}
		double part1 = r1 * r1 * Math.acos((d * d + r1 * r1 - r2 * r2) / (2 * d * r1));
		double part2 = r2 * r2 * Math.acos((d * d + r2 * r2 - r1 * r1) / (2 * d * r2));
		double kite = 0.5 * Math.sqrt((-d + r1 + r2) * (d + r1 - r2) * (d - r1 + r2) * (d + r1 + r2));
		return part1 + part2 - kite;
	}

	public Point2D.Double ca() {
		return centreA;
	}

	public Point2D.Double cb() {
		return centreB;
	}

	public Point2D.Double cc() {
		return centreC;
	}

	public double ra() {
		return radiusA;
	}

	public double rb() {
		return radiusB;
	}

	public double rc() {
		return radiusC;
	}
}
