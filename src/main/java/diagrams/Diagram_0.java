package diagrams;

/**
 * Represents the diagram "0".
 * 
 */
public class Diagram_0 extends Diagram {
	

	public Diagram_0(double a, double b, double c, double ab, double ac, 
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
		return "0";
	}
	
	/**
	 * Nothing to do here for no zones; no curves needed 
	 * 
	 * @return
	 */
	protected boolean generator() {
		// No curves are built, so all three slots stay null and the bounding box is 0,0 to 0,0.
		return true;
	}

}
