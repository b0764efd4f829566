/*
 * Mutable sprite state: position, velocity, visibility, direction, image number and animation
 * counters, with set filling most of them in one call.
 */
package naveen.durgaclock;

public class Player {
    public int x = 0, y = 0;


    public int vx = 0, vy=0;

    public boolean isVisible = false;
    public int isDirection=0;

    public int img_No = 0;

    public int counter=0;

    public int anicounter=0;


    void set(int _x, int _y, int _vx, int _vy, boolean _isVisible) {
    	x = _x;
    	y = _y;

    	vx = _vx;
    	vy = _vy;
        isVisible = _isVisible;


    }//end set

    /**
     * anicounter advances on every second call, because counter resets to 0 when it reaches 2.
     */
    void Update(){
        counter++;
        if(counter%2==0){
            anicounter++;
            counter=0;
        }

    }

}//end class
