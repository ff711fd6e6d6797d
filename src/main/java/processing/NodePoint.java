package processing;

/**
 * Records where a node sits on a curve: the curve and its index, and either the point it coincides
 * with or the point just before it.
 */
public class NodePoint {

	Node node;
	int curveIndex;
	Curve curve;
	int pointBefore;
	boolean onPoint;
	
	public NodePoint (Node node, Curve curve, int curveIndex, int pointBefore, boolean onPoint) {
		this.node = node;
		this.curveIndex = curveIndex;
		this.curve = curve;
		this.pointBefore = pointBefore;
		this.onPoint = onPoint;
	}
	
	/**
	 * If the node falls on a point in the curve, return the next index in the points
	 * If not on a point, return the pointBefore + 1 (i.e. the pair around which the node falls)
	 * @return If the node falls on a point in the curve, return the next index in the points,
	 * otherwise return pointBefore + 1
	 */
	public int pointAfter() {
		// Stays -1 when onPoint is set but no curve point lies near the node's centre.
		int pointAfter = -1;
		if (onPoint) {
			// Node is coincident with a points
			for (int i=0; i<curve.getPoints().size(); i++) {
				if (Util.pointsNearlyEqual(node.getCentre(),curve.getPoints().get(i))) {
					pointAfter = i+1;
					break;
				}
			}
			
		} else {
			// Node is not coincident with a point
			pointAfter = pointBefore + 1;
		}
		
		// An index that lands on the last stored point wraps to 0. For example, with 5 points an
		// index of 4 becomes 0.
		if (pointAfter == curve.getPoints().size() - 1) {
			pointAfter = 0;
		}
		return pointAfter;		
	}
	
	public Node getNode() {
		return node;
	}
	public int getCurveIndex() {
		return curveIndex;
	}
	public Curve getCurve() {
		return curve;
	}
	public int getPointBefore() {
		return pointBefore;
	}
	public boolean getOnPoint() {
		return onPoint;
	}
}
