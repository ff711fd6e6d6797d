/*
 * Orders polygons by area from Util.computePolygonArea, so an ascending sort puts the smallest
 * first; equal areas give 0.
 */
package processing;

import java.awt.Polygon;
import java.util.Comparator;

public class PolygonSizeComparator implements Comparator<Polygon> {
	
	@Override
	public int compare(Polygon p1, Polygon p2) {
		double area1 = Util.computePolygonArea(p1);
		double area2 = Util.computePolygonArea(p2);
		if (area1 > area2) {
			return 1;
		} else if (area1 < area2) {
			return -1;
		}
		return 0;
	}
}
