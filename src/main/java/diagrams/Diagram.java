package diagrams;

import java.awt.Point;
import java.awt.geom.Area;
import java.awt.geom.Point2D;

import processing.Curve;
import processing.Util;

import tmp_christmas.EulerThreeDrawer;

import ui.PolygonPanel;

/**
 * Abstract class which Diagram_0, Diagram_0_a, etc extend.
 * 
 */

public abstract class Diagram {

	/**
	 * Point count used whenever a subclass approximates a circle with a regular polygon.
	 */
	public static final int REGULAR_POLYGON_POINTS = 20;
	public static final double CURVE_GAP = 0.2;
	
	/**
	 * Always overwritten by the constructor argument, so this default holds only while field
	 * initialisers run.
	 */
	protected double concurrentSeparation = PolygonPanel.lineThickness;	// default to line thickness
	
	boolean improveLayout;
	boolean separateConcurrent;
	boolean usesCircles = false;	// Whether this diagram uses circles or not 
	
	/**
	 * Always three slots. An unused curve is left null, and every method below skips null slots.
	 */
	Curve[] realCurves = new Curve[3];	
	double a;
	double b;
	double c;
	double ab;
	double ac;
	double bc;
	double abc;
	
	/**
	 * generator() runs inside this constructor, so it can rely only on the fields assigned above
	 * it. Subclass fields with initialisers are not yet set at that point and would be reset once
	 * super() returns. The boolean returned by generator() is ignored.
	 */
	public Diagram(double a, double b, double c, double ab, double ac, 
				double bc, double abc, boolean improveLayout, double concurrentSeparation) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.ab = ab;
		this.ac = ac;
		this.bc = bc;
		this.abc = abc;
		this.improveLayout = improveLayout;
		this.concurrentSeparation = concurrentSeparation;
		
		// Only a separation of exactly zero turns this off. Any other value, negatives included,
		// leaves it on.
		separateConcurrent = true;
		if (concurrentSeparation == 0) {
			separateConcurrent = false;
		}
				
		
	// The solver path replaces generator() entirely. If solve fails, realCurves keeps three null
	// slots and usesCircles stays false.
	if (Util.ChrismasHackOn) {
        EulerThreeDrawer etd = new EulerThreeDrawer();
        // draws the three curves as circles found by the solver
        if (etd.solve(a, b, c, ab, bc, ac, abc)) {

                // These circles use 100 points each, not REGULAR_POLYGON_POINTS.
                Curve curve0 = Util.generateRegularPolygon(etd.ca().x, etd.ca().y, etd.ra(), 100);
                Curve curve1 = Util.generateRegularPolygon(etd.cb().x, etd.cb().y, etd.rb(), 100);
                Curve curve2 = Util.generateRegularPolygon(etd.cc().x, etd.cc().y, etd.rc(), 100);
                
                realCurves = new Curve[3];
            	realCurves[0] = curve0;
            	realCurves[1] = curve1;
            	realCurves[2] = curve2;
            	usesCircles = true;
        }        
	}
	else {
        generator();
        }
        
		
	}
	public double getConcurrentSeparation() {
		return concurrentSeparation;
	}
	
	public boolean usesCircles() {
		return usesCircles;
	}
	
	/**
	 * separateConcurrent is not recomputed here; it keeps the value decided in the constructor.
	 */
	public void setConcurrentSeparation(double separation) {
		concurrentSeparation = separation;
	}
	
	/**
	 * Gets the abstract description of this diagram
	 * eg Diagram_0_a_ab_ac_abc returns "0 a ab ac abc"
	 * 
	 * @return
	 */
	public abstract String getAbstractDescription();
	
	/**
	 * Generates the real geometric diagram for this diagram
	 * For example, with circles diagram "0 a ab ac abc", the
	 * centres of each circle are found.
	 * 
	 * Returns false if any part of generating the diagram 
	 * fails and true otherwise.
	 * 
	 * @return
	 */
	protected abstract boolean generator();
	
	/**
	 * Returns the actual curves behind the diagrams for
	 * this diagram.
	 * 
	 * @return
	 */
	public Curve[] getRealCurves() {
		// This is the live array, so changes made through it affect this diagram.
		return realCurves;
	}
	
	/**
	 * Returns copies of the curves to display on the diagram.
	 * 
	 * @return
	 */
	public Curve[] getDisplayCurves() {
		// Null slots stay null, so the result always has three entries.
		Curve[] displayCurves = new Curve[3];
			
		if (realCurves[0] == null) {
			displayCurves[0] = null;
		}
		else {
			displayCurves[0] = new Curve(realCurves[0]);
		}
		
		if (realCurves[1] == null) {
			displayCurves[1] = null;
		}
		else {
			displayCurves[1] = new Curve(realCurves[1]);
		}
		
		if (realCurves[2] == null) {
			displayCurves[2] = null;
		}
		else {
			displayCurves[2] = new Curve(realCurves[2]);
		}
		
		return displayCurves;
		
	}
	
	/**
	 * Finds the Areas of the intersections between curves.
	 * 
	 * @return
	 */
	public Area[] findAreaIntersections() {
		Area[] intersections = Util.findAreaIntersections(
				realCurves[0], realCurves[1], realCurves[2]);
		
		return intersections;
	}
	
	/**
	 * Scales the diagram to fit a 460x460 area and moves its centre to 250,250.
	 * Note: ignores the line thickness
	 * 
	 * @return the multiplier used for scaling
	 */
	public double centreDiagram() {
		// The smaller ratio is used so both dimensions fit. A 100x50 diagram gives 4.6 and 9.2, so
		// 4.6 is used and the result is 460x230. With no curves the box is 0 by 0, the multiplier
		// becomes infinite, and scale() has nothing to move.
		double panelWidth = 460;
		double panelHeight = 460;
		
		double diagramWidth = width();
		double diagramHeight = height();
		 
		double multiplier = panelWidth/diagramWidth;
		if ((panelWidth/diagramWidth) > (panelHeight/diagramHeight)) {
			multiplier = panelHeight/diagramHeight;
		}
		
		scale(multiplier);
		
		// Measured after scaling, because scale() works about the integer centrePoint() rather
		// than the exact bounding-box centre.
		Point diagramCentre = centrePoint();
		int xDiff = diagramCentre.x - 250;
		int yDiff = diagramCentre.y - 250;
		
		// Only whole-unit shifts are applied, so the result is centred to within the integer
		// conversion of the centre.
		moveDiagram(-xDiff, -yDiff);
		
		return multiplier;
	}
	

	/**
	 * Shifts every point of each non-null curve by the same offset. Null slots are skipped.
	 */
	public void moveDiagram(double xMove, double yMove) {
		
		if (realCurves[0] != null) {
			for (Point2D.Double point : realCurves[0].getPoints()) {
				point.setLocation(point.x + xMove, point.y + yMove);
			}
		}

		if (realCurves[1] != null) {
			for (Point2D.Double point : realCurves[1].getPoints()) {
				point.setLocation(point.x + xMove, point.y + yMove);
			}
		}
		if (realCurves[2] != null) {
			for (Point2D.Double point : realCurves[2].getPoints()) {
				point.setLocation(point.x + xMove, point.y + yMove);
			}
		}
	}
	
	/**
	 * Finds the centre of a diagram as a point
	 * 
	 * @return
	 */
	public Point centrePoint() {
		Point2D.Double centreDouble = findDiagramCentre();
		// An integer approximation of findDiagramCentre().
		Point centre = new Point(Util.convertToInteger(centreDouble.x), Util.convertToInteger(centreDouble.y));
		return centre;
	}
	
	/**
	 * Finds the centre of a diagram.
	 * Simply defined as the Point in the centre of the bounding box.
	 * 
	 * @return
	 */
	public Point2D.Double findDiagramCentre() {
		// bbox[0] is the min corner and bbox[1] the max corner. For x from 10 to 30 the centre x
		// is 20.
		Point2D.Double[] bbox = findBoundingBox();
		
		double retx = bbox[0].x + ((bbox[1].x - bbox[0].x)/2);
		double rety = bbox[0].y + ((bbox[1].y - bbox[0].y)/2);
		return new Point2D.Double(retx, rety);
		
	}
	
	/**
	 * Scales the diagram using the centre of the bounding box of the entire diagram as the
	 * centre of scaling.
	 * Returns true if the scale succeeded, false if the multiplier is not positive.
	 * 
	 * @param multiplier
	 * @return
	 */
	public boolean scale(double multiplier) {
		
		// A zero or negative multiplier changes nothing and returns false.
		if (multiplier <= 0) {
			return false;	// multiplier must be > 0
		}
		
		// The centre is fixed once, before any point moves. Recomputing it inside the loops would
		// follow the points as they are scaled.
		Point centre = centrePoint();
		
		if (realCurves[0] != null) {
			for (Point2D.Double point : realCurves[0].getPoints()) {
				
				double x = Util.scaleCoordinate(point.x, centre.x, multiplier);
				double y = Util.scaleCoordinate(point.y, centre.y, multiplier);
				
				point.setLocation(x, y);
				
			}
		}
		
		if (realCurves[1] != null) {
			for (Point2D.Double point : realCurves[1].getPoints()) {
				
				double x = Util.scaleCoordinate(point.x, centre.x, multiplier);
				double y = Util.scaleCoordinate(point.y, centre.y, multiplier);
				
				point.setLocation(x, y);
			}
		}
		
		if (realCurves[2] != null) {
			for (Point2D.Double point : realCurves[2].getPoints()) {
				
				double x = Util.scaleCoordinate(point.x, centre.x, multiplier);
				double y = Util.scaleCoordinate(point.y, centre.y, multiplier);
				
				point.setLocation(x, y);
			}
		}
		
		return true;
		
	}		
	
	/**
	 * Finds the height of the entire diagram; basically the height of the
	 * bounding box of the diagram.
	 * 
	 * @return
	 */
	public double height() {
		// Zero when there are no curves, since the box is then 0,0 to 0,0.
		Point2D.Double[] bbox = findBoundingBox();
		return bbox[1].y - bbox[0].y;

	}

	/**
	 * Finds the width of the entire diagram; basically the width of the
	 * bounding box of the diagram.
	 * 
	 * @return
	 */
	public double width() {
		// Zero when there are no curves, since the box is then 0,0 to 0,0.
		Point2D.Double[] bbox = findBoundingBox();
		return bbox[1].x - bbox[0].x;
	}

	/**
	 * Finds the bounding box of the whole diagram.
	 * If no curves in the diagram, just returns a box with at 0,0
	 * @return
	 */
	public Point2D.Double[] findBoundingBox() {

		// Infinite starting values let the first point set every bound. A non-null curve with no
		// points leaves them infinite; only three null slots give the 0,0 box.
		double minX = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY;
		double minY = Double.POSITIVE_INFINITY;
		double maxY = Double.NEGATIVE_INFINITY;

		if (realCurves[0] != null) {
			for (Point2D.Double point : realCurves[0].getPoints()) {
				
				if (point.x < minX) {
					minX = point.x;
				}
				
				if (point.x > maxX) {
					maxX = point.x;
				}

				if (point.y < minY) {
					minY = point.y;
				}

				if (point.y > maxY) {
					maxY = point.y;
				}
				
			}
		}

		if (realCurves[1] != null) {
			for (Point2D.Double point : realCurves[1].getPoints()) {
				
				if (point.x < minX) {
					minX = point.x;
				}
				
				if (point.x > maxX) {
					maxX = point.x;
				}

				if (point.y < minY) {
					minY = point.y;
				}

				if (point.y > maxY) {
					maxY = point.y;
				}
				
			}
		}

		if (realCurves[2] != null) {
			for (Point2D.Double point : realCurves[2].getPoints()) {
				
				if (point.x < minX) {
					minX = point.x;
				}
				
				if (point.x > maxX) {
					maxX = point.x;
				}

				if (point.y < minY) {
					minY = point.y;
				}

				if (point.y > maxY) {
					maxY = point.y;
				}
				
			}
		}
		
		if ((realCurves[0] == null) && (realCurves[1] == null) && (realCurves[2] == null)) {
			minX = 0;
			maxX = 0;
			minY = 0;
			maxY = 0;
		}

		// width(), height() and findDiagramCentre() depend on this order: ret[0] is the min corner
		// and ret[1] the max.
		Point2D.Double[] ret = new Point2D.Double[2];
		ret[0] = new Point2D.Double(minX, minY);
		ret[1] = new Point2D.Double(maxX, maxY);
		return ret;
	}
	
	
	
}
