package naveen.durgaclock;

/**
 * Holds a position and a horizontal speed, filled in through set.
 */
public class BG {
	

    int x = 0, y = 0;

    int vx = 0;
    /**
     * Overwrites all three fields at once, with no checks on the values.
     */
    void set(int _x, int _y, int _vx) {
    	x = _x;
    	y = _y;
    
    	vx = _vx;
    
    }//end set

}//end class
