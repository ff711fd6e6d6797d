/*
 * Splits one shape into two side-by-side pieces of areas ab and ac. The whole shape is stored as
 * the first curve and the two pieces after it, so a surrounds b and c and b and c do not overlap.
 * With improveLayout the shape is a regular polygon of area ab + ac, cut by a vertical line found
 * by binary search; otherwise it is built from two right triangles that share a vertical edge.
 * getDisplayCurves() copies the curves and, under separateConcurrent, enlarges the outer outline,
 * then shifts each piece sideways by half the separation.
 */
package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.Util;

public class Diagram_0_ab_ac extends Diagram {

    public Diagram_0_ab_ac(double a, double b, double c, double ab, double ac, double bc, double abc,
                           boolean improvedLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc, improvedLayout, concurrentSeparation);
    }

    public String getAbstractDescription() {
        return "0 ab ac";
    }

    protected boolean generator() {

        Curve abCurve = null;
        Curve acCurve = null;
        Curve bcCurve = null;


        if (improveLayout) {

            // generate a circle and then split it vertically
            Curve outerCurve = Util.generateRegularPolygon(0, 0, 1, REGULAR_POLYGON_POINTS);
            abCurve = outerCurve;

            // scale the circle so that its area is ab + ac
            double current0Area = outerCurve.area();

            // Area scales with the square of the factor, so the ratio of target area to current
            // area is square-rooted.
            double scaleFactor = (ab + ac) / current0Area;
            scaleFactor = Math.sqrt(scaleFactor);
            outerCurve.scale(scaleFactor);

            ArrayList<Point2D.Double> poly1 = null;
            ArrayList<Point2D.Double> poly2 = null;
            ArrayList<ArrayList<Point2D.Double>> polygons = null;

            // do a binary search to locate the split point
            Point2D.Double[] bb = outerCurve.findBoundingBox();
            // The split line must lie between the polygon's leftmost and rightmost x, and these
            // two values bound the search.
            double left = bb[0].x;
            double right = bb[1].x;

            double newError = Double.MAX_VALUE;

            // keep looping until we find the right area
            while (true) {


                // Bisection: each pass halves the interval. It relies on the left piece's area
                // growing as the line moves right.
                double newPos = left + (right - left) / 2.0;


                polygons = Util.splitPolygonVertically(outerCurve.getPoints(), newPos);

                poly1 = polygons.get(0);

                double firstAreaPoly = 0.0;
                // A missing left piece counts as area 0, which gives a negative error and moves
                // the line right.
                if (poly1 != null) {
                    firstAreaPoly = Util.computePolygonArea(poly1);
                }
                newError = firstAreaPoly - ab;

                // The loop ends only once the left piece is within 1e-5 of ab. An error of -0.2
                // moves left up to the midpoint, so the next guess lies further right; a positive
                // error moves right down instead.
                boolean goodEnough = (Math.abs(newError) < 1e-5);
                if (goodEnough) {

                    // we have now got our polygons

                    poly1 = polygons.get(0);
                    poly2 = polygons.get(1);

                    // The left piece, of area ab, becomes the second curve, and the right piece,
                    // holding the remaining ac, becomes the third.
                    acCurve = new Curve(poly1);
                    bcCurve = new Curve(poly2);
                    polygons = Util.splitPolygonVertically(outerCurve.getPoints(), left);
                    poly1 = polygons.get(0);
                    poly2 = polygons.get(1);
                    if (poly1 == null) {
                        poly1 = new ArrayList<Point2D.Double>();
                    }
                    if (poly2 == null) {
                        poly2 = new ArrayList<Point2D.Double>();
                    }
                    break;
                } else {
                    if (newError < 0) {
                        left = newPos;
                    } else {
                        right = newPos;
                    }

                }
            }

        } else {

            // side is the triangle side length required to make an area of ab
            double side = Util.equilateralSideFromArea(ab);
            // Using the equilateral height for this side gives the left right triangle, with legs
            // side and altSide, the same area as an equilateral triangle of area ab.
            double altSide = Util.equilateralHeightFromSide(side);

            // width on the other side of the middle line giving an area of ac
            double offset0 = 2.0 * ac / side;

            // check for the other case...
            if (ab < ac) {
                // When ac is larger the roles swap: the larger piece uses the equilateral
                // proportions, and the smaller one is fitted to the same vertical edge.
                side = Util.equilateralSideFromArea(ac);
                offset0 = Util.equilateralHeightFromSide(side);

                // width on the other side of the middle line giving an area of ab
                altSide = 2.0 * ab / side;
            }

            // Every piece shares the vertical edge from (0, 0) to (0, side). For example, a side
            // of 2 and an ac of 1 give offset0 = 1, so the right triangle has legs 2 and 1 and
            // area 1.
            Point2D.Double topPoint = new Point2D.Double(0.0, 0.0);
            Point2D.Double middleBottomPoint = new Point2D.Double(0, side);
            Point2D.Double farLeftPoint = new Point2D.Double(-altSide, side);
            Point2D.Double farRightPoint = new Point2D.Double(offset0, side);

            ArrayList<Point2D.Double> points0 = new ArrayList<>();
            ArrayList<Point2D.Double> points1 = new ArrayList<>();
            ArrayList<Point2D.Double> points2 = new ArrayList<>();

            // getDisplayCurves() relies on this point order of the outer triangle: top, right
            // corner, left corner.
            points0.add(topPoint);
            points0.add(farRightPoint);
            points0.add(farLeftPoint);

            points1.add(topPoint);
            points1.add(middleBottomPoint);
            points1.add(farLeftPoint);

            points2.add(topPoint);
            points2.add(farRightPoint);
            points2.add(middleBottomPoint);

            abCurve = new Curve(points0);
            acCurve = new Curve(points1);
            bcCurve = new Curve(points2);
        }


        // now store them away
        realCurves = new Curve[3];

        realCurves[0] = abCurve;
        realCurves[1] = acCurve;
        realCurves[2] = bcCurve;

        return true;
    }


    public Curve[] getDisplayCurves() {

        if (!separateConcurrent) {
            return super.getDisplayCurves();
        }

        Curve[] displayCurves = new Curve[3];

        displayCurves[0] = new Curve(realCurves[0]);
        displayCurves[1] = new Curve(realCurves[1]);
        displayCurves[2] = new Curve(realCurves[2]);

        if (improveLayout) {
            // push the points of the outer curve away from its centre
            Point2D.Double centre0 = displayCurves[0].findCentre();

            for (Point2D.Double p : displayCurves[0].getPoints()) {
                double distance = Util.distance(p, centre0);

                // k above 1 moves each point outward: a distance of 5 and a separation of 0.5 give
                // k = 1.1, half a unit further from the centre.
                double k = ((distance + concurrentSeparation) / distance);

                if (k <= 0.0) {
                    k = 0.5;
                }

                Point2D.Double newPoint = Util.betweenPoints(centre0, p, k);
                p.x = newPoint.x;
                p.y = newPoint.y;
            }
        } else {

            ArrayList<Point2D.Double> abPoly = displayCurves[0].getPoints();
            ArrayList<Point2D.Double> acPoly = displayCurves[1].getPoints();
            ArrayList<Point2D.Double> bcPoly = displayCurves[2].getPoints();

            // These indexes follow the point order built in generator(). Index 1 of the outer
            // curve is its right corner and index 2 its left; bcPoly.get(1) is the right piece's
            // outer corner and acPoly.get(2) is the left piece's.
            Point2D.Double topPoint = abPoly.get(0);
            Point2D.Double middleBottomPoint = abPoly.get(1);
            Point2D.Double farLeftPoint = abPoly.get(2);

            Point2D.Double rightClosestToTopPoint = bcPoly.get(1);
            Point2D.Double rightClosestToMiddlePoint = acPoly.get(2);

            // The outer corners are set relative to the pieces' corners, leaving 2.3 separations
            // of room before the pieces are shifted and about 1.8 after.
            topPoint.y = topPoint.y - (1.7 * concurrentSeparation);

            middleBottomPoint.x = rightClosestToTopPoint.x + (2.3 * concurrentSeparation);
            middleBottomPoint.y = middleBottomPoint.y + concurrentSeparation;

            farLeftPoint.x = rightClosestToMiddlePoint.x - (2.3 * concurrentSeparation);
            farLeftPoint.y = farLeftPoint.y + concurrentSeparation;
        }

        // This runs for both layouts: each piece shifts by half the separation, which opens a gap
        // of one separation along the shared vertical edge.
        displayCurves[1].move(-(concurrentSeparation / 2.0), 0.0);
        displayCurves[2].move((concurrentSeparation / 2.0), 0.0);
        return displayCurves;
    }
}
