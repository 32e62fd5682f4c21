/*
 * Presents a park's main menu as a touch wheel and turns a release on it into navigation. onCreate
 * stacks the wheel images in a frame under a header with a back button and logo, and sends the
 * frame's touches to onTouch. onTouch measures each touch's distance and angle from centerX and
 * centerY. A ring between the two radius limits picks one of eight 45-degree sectors, the inner
 * disc acts as a centre button, and anything farther out only hides the highlight. changeActivity
 * then refreshes routes from GPS and either starts another activity or configures the shared web
 * view and switches tabs. The static parkWorld must be set before onCreate runs.
 */
package com.prinerio.mobile.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinerio.gpscaddie.GPSCaddieMapActivity;
import com.prinerio.mobile.R;
import com.prinerio.mobile.SWParkWorld;
import com.prinerio.mobile.location.SWLocationF;
import com.prinerio.mobile.location.SWLocationManager;
import com.prinerio.mobile.location.SWLocationManagerDelegate;
import com.prinerio.scorecard.Pref;

/**
 * Implements SWLocationManagerDelegate so it can be registered with the location manager, but the
 * three callbacks at the end do nothing.
 */
public class SWWheelControllerActivity extends BaseActivity implements SWLocationManagerDelegate , View.OnTouchListener
{

    /**
     * Wheel centre in the touch frame's coordinates, shared statically. Both the radius and the
     * angle of every touch are measured from it, so sectors only line up when it matches the
     * wheel's drawn centre.
     */
    static int centerX = 0;
    static int centerY = 0;
    
    /**
     * Ring limits in pixels, tested with strict comparisons. A distance of exactly 45 or exactly
     * 200 falls into the outside branch, not the ring or the centre.
     */
    public static float SW_WHEEL_TOUCH_RAD_MIN = 45;
    public static float SW_WHEEL_TOUCH_RAD_MAX = 200;
    
    /**
     * Position of the last ACTION_DOWN, which ACTION_MOVE uses for the ten-pixel start threshold.
     */
    double prevX, prevY; 
    
    MyImageView backGroundImage;
    MyImageView wheelImage;
    MyImageView wheelSector;
    MyImageView wheelCompass;
    MyImageView compassOutside;
    
    ImageView logo;
    
    private FrameLayout headerLayout;

    
    private static final String TAG = "SWWheelControllerActivity";
    
    /**
     * True from a press in the ring until the finger has moved more than ten pixels on either
     * axis. While it is true, moves leave the highlight snapped to the pressed sector.
     */
    private boolean dontMoveInitially;
        
    /**
     * Identifiers passed to each MyImageView constructor, one per wheel layer.
     */
    static final int BACKGROUNDIMAGE =0;
    static final int WHEEL_IMAGE =1;
    static final int WHEEL_SECTOR=2;
    static final int WHEEL_COMPASS =3;
    static final int COMPASS_OUTSIDE = 4;

 
    
    /**
     * Eight sectors of 45 degrees cover the full circle. calculateSectorNumber divides by the
     * angle and wraps the result at the count.
     */
    final int SW_WHEEL_SECTOR_NUMBER = 8;
    final double SW_WHEEL_SECTOR_ANGLE = 45;
    final int SW_WHEEL_SECTOR_DEADZONE= 5; 
    final int SW_COMPASS_DEFAULT = 15;
    
    /**
     * Static and null until other code assigns it. onCreate, changeActivity and onRestart
     * dereference it, so it must be set before this activity starts.
     */
    static SWParkWorld parkWorld = null;
    
    /**
     * Sector numbers as returned by calculateSectorNumber, counted clockwise on screen from the
     * right-hand side of the wheel, because screen y grows downward. changeActivity switches on
     * these, and 15 stands for the centre button.
     */
    static final int SW_GPS_CADDIE = 0;
    static final int SW_SWINGTIPS =1;
    static final int SW_SOCIALMEDIA =2;
    static final int SW_COURSEREPORTS = 3;
    static final int SW_CLUBNEWS= 4;
    static final int SW_SPECIALOFFERS = 5;
    static final int SW_MEMBERLOGIN = 6;
    static final int SW_DINING = 7;
    
    /**
     * Display size in pixels multiplied by density, for example a 480-pixel-wide screen at density
     * 1.5 gives 720.
     */
    public static float WIDTH;
    public static float HEIGHT;

    public static int DENSITY_DPI;
       
    static final int CENTER_OFFSET=20; 
    
    /**
     * Static reference to the park's location manager, kept so onDestroy can unregister this
     * activity.
     */
    static SWLocationManager locationManager = null; 
    
    /**
     * Handler on the thread that runs onCreate. It is used for the delayed logo preload and to
     * bring the centre-button action back onto that thread.
     */
    private Handler h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
              
        // Screen metrics fill the static WIDTH, HEIGHT and DENSITY_DPI before any views exist.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        DENSITY_DPI = outMetrics.densityDpi;

        final float _density = outMetrics.density;
        WIDTH = outMetrics.widthPixels * _density;
        HEIGHT = outMetrics.heightPixels * _density;

       Pref.init(this);
        // Dereferences the static parkWorld, so this fails if nothing has set it yet. The
        // registration below is undone in onDestroy.
        locationManager = parkWorld.getLocationManager();
        locationManager.registerDelegate(this);
        
        FrameLayout fl = new FrameLayout(this);
        h = new Handler();
        
  
        try {
            // Preload the logo bitmap after a short delay (100 ms)
            h.postDelayed(new Runnable() {
                public void run() {
                   
                     try {
                         // Reads through SWMainTabsActivity.parkWorld rather than this class's
                         // field. Any exception is swallowed, so a failed lookup only skips the
                         // preload.
                         SWMainTabsActivity.parkWorld.getImageLocator().locateBitmapByName("sw_logo_title.png");
                     } catch (Exception e) {
                     }
                }
            }, 100);      
            
            
        } catch (Exception e) {
        }

     /* background image of wheel*/
         backGroundImage = new  MyImageView(this, R.drawable.wheel_background ,BACKGROUNDIMAGE);
               
         wheelImage = new MyImageView(this, R.drawable.wheel_only ,WHEEL_IMAGE) ;
         
         wheelSector = new MyImageView(this, R.drawable.wheel_sector, WHEEL_SECTOR );
         wheelCompass = new MyImageView(this, R.drawable.wheel_compass, WHEEL_COMPASS );

        
       // The sector highlight starts fully transparent and becomes visible only while a finger is
       // on the ring.
       wheelSector.setAlpha(0); 
       wheelSector.invalidate();

             
       final LinearLayout mainlayout =new LinearLayout(this);
         mainlayout.setOrientation(LinearLayout.VERTICAL);
         
          headerLayout = new FrameLayout(this);
      
            logo = new ImageView(this);
            logo.setImageResource(R.drawable.sw_logo_title);
        
        // Get Back from current park
        Button parksButton = new Button(this);
        parksButton.setGravity(Gravity.CENTER);
        parksButton.setText("<<<");
        // The back button only finishes this activity.
        View.OnClickListener goBackListener = new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        };
        
        parksButton.setOnClickListener(goBackListener);
        FrameLayout.LayoutParams btnParams;
        btnParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.gravity = Gravity.CENTER_VERTICAL;
        headerLayout.addView(parksButton,btnParams);
        
        headerLayout.addView(logo,new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

        headerLayout.setBackgroundColor(Color.parseColor("#6F919F"));
        fl.setBackgroundColor(Color.parseColor("#6F919F"));
        // Layers are added bottom to top: background, wheel, sector highlight, compass. The touch
        // listener is set on the frame that holds them.
        fl.addView(backGroundImage,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
        fl.addView(wheelImage);
        fl.addView(wheelSector);
        fl.addView(wheelCompass);
    
         fl.setOnTouchListener(this);
       
         mainlayout.addView(headerLayout,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
         // The wheel frame takes the space under the header.
         mainlayout.addView(fl,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));

        this.setContentView(mainlayout);
        
        // Replaces the handler created earlier on the same thread. The logo task already posted
        // through the earlier one still runs.
        h =  new Handler();
       
        
        Log.v("Windoparams", " width " + (outMetrics.widthPixels * outMetrics.density) + "Height = " + (outMetrics.heightPixels * outMetrics.density));
        Log.v("density params", "Density " +outMetrics.density);
        Log.v("density params", "DensityDpi "+ outMetrics.densityDpi);
         
}
    
    
    /**
     * This touch routine tells the activity touch occured on the wheel 
     * @param v 
     * @param event 
     * @return boolean 
     */

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        
        // Stays false for ring events that are neither a press, a qualifying move nor a release,
        // such as a move still inside the ten-pixel threshold. Every other path sets it to true.
        boolean result = false;
        double _X, _Y;
        
        _X = event.getX() ; 
        _Y = event.getY() ;
        
        /** Calculate the angle and get the sector number based on the angle**/
        
       
        double diffX , diffY,radP ;
        // The distance is measured from centerX and centerY, which the wheel's MyImageView sets
        // to its centre once its size is known; until then they are 0. Touch coordinates are
        // relative to the frame layout that receives the event.
        diffX = _X -centerX;
        diffY = _Y - centerY;
        
        
        // Straight-line distance from the wheel centre. For example, a touch 60 to the right and
        // 80 below the centre gives 100, which is inside the ring.
        radP = Math.sqrt(diffX * diffX + diffY * diffY);
        
        Log.d("==Wheel==", String.valueOf(radP));
                
        
                
        Log.v("WheelParam", " radius " + radP);
        Log.v("WheelParam", " X " + _X);
        Log.v("WheelParam", "Y " + _Y);
        
        Log.v("WheelParam", " min radius \t" + SW_WHEEL_TOUCH_RAD_MIN);
        Log.v("WheelParam", " max radius \t" + SW_WHEEL_TOUCH_RAD_MAX);
        
        // Three regions: the ring selects sectors, the inner disc is the centre button, and
        // everything else counts as outside.
        if(radP > SW_WHEEL_TOUCH_RAD_MIN && radP < SW_WHEEL_TOUCH_RAD_MAX)
        {
      // if in wheel 
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            
            dontMoveInitially = true;
            
             // On press the highlight snaps to the centre of the touched sector. A touch at 100
             // degrees rounds to sector 2, so the highlight is drawn at 90.
             int downSector = calculateSectorNumber(_X,_Y);
             float downAngle = calculateSectorAngle(downSector);
             wheelSector.setAlpha(150); 

             wheelSector.degrees =  downAngle;
             wheelSector.invalidate();

             
                 result = true;
            break;
       
        case MotionEvent.ACTION_MOVE:
            
            // prevX and prevY hold the position of the press, so this measures the distance from
            // the first press, not the step since the last event.
            double movedDistX = Math.abs(prevX - _X); 
            double movedDistY  = Math.abs(prevY - _Y);

            boolean move = false;
            
            // handle ten pixel jump 
            if(dontMoveInitially == true)
            {
                // Moving more than ten pixels on either axis from the press releases the hold. A
                // diagonal move of 8 by 8 still keeps it.
                if( movedDistX > 10|| movedDistY > 10)
                {
                    dontMoveInitially = false; 

                     move = true; 
                }
            }
            else
            {
                move = true;
            }
           
            if(move == true)
            {
                
                // Past the threshold the highlight follows the exact finger angle rather than a
                // sector centre. Only the release snaps to a sector.
                float angle = calculateSectorAngle(_X,_Y);
              
                wheelSector.setAlpha(150); 
                
               wheelSector.degrees =  angle;
               wheelSector.invalidate();
                result = true;

             }
            break;

                
        case MotionEvent.ACTION_UP:
            
            dontMoveInitially = false; 
           
             wheelSector.setAlpha(0); 
             wheelSector.invalidate();

             
             // The target comes from the release position, not the press, so sliding to another
             // sector before lifting picks that sector.
             int sector = calculateSectorNumber(_X,_Y);

            changeActivity(sector);


            result = true;
            break;
        }
        }
        
        else if (radP< SW_WHEEL_TOUCH_RAD_MIN )
            {
            
              //center button 
                wheelSector.setAlpha(0); 
                wheelSector.invalidate();
            
                
                // changeActivity is posted back through the handler h, so it runs on the thread
                // that created h in onCreate. Only the release posts it, so a tap opens the page once.
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    Thread t = new Thread(new Runnable(){ 
                        public void run() { 
                        
                            h.post( new Runnable(){ 
                                public void run() 
                                        { 
                                            // 15 is the centre's sector value, matched by the last
                                            // case in changeActivity.
                                            changeActivity(15);
                                        } 
                                }); 
                        
                        } 
                    }); 
                    t.start();
                }
            
                result = true;  
            }
        
        else
            //outside wheel 
        {
            // Dragging off the ring hides the highlight, and a release out here opens nothing.
            wheelSector.setAlpha(0); 
            wheelSector.invalidate();
           
            result = true;  
        }
        
                         
        // Kept from the press, so each move is measured from where the finger went down.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            prevX= _X;
            prevY =_Y;
        }

        
        return result;
    }    
                    
    
    /**
     *  handle the sector clicked 
     */
    private void changeActivity(int sector)
    {

        
        Log.v(TAG, "Sector no " + sector);

        // Before any navigation, routes are rebuilt from a valid GPS fix or invalidated when there
        // is none. This runs for every sector value, including ones that no case matches.
        if(parkWorld.getLocationManager().gpsLocationValid())
        {
            
            parkWorld.getRouteManager().buildDistanceTreeFromLocation(parkWorld.getLocationManager().getGpsLocation());
            parkWorld.getPoiManager().updatePoiWithoutPin();
        }
        else
        {
            parkWorld.getRouteManager().invalidate();   
        }
        
       
       switch(sector)
       {
       case SW_GPS_CADDIE:
  
           // Sector 0 opens the caddie map as a separate activity.
           Intent myIntent = new Intent(this,  GPSCaddieMapActivity.class);
           startActivity(myIntent);
            break;
       case SW_SWINGTIPS:
           // Sector 1 hands its URL to the system through ACTION_VIEW instead of a tab. This case
           // reads the park info through SWMainTabsActivity.parkWorld, unlike the other cases.
           Intent i = new Intent();
           i.setAction(Intent.ACTION_VIEW);
           i.setData(Uri.parse(SWMainTabsActivity.parkWorld.getParkInfo().getSixURL()));
           startActivity(i);
            break;
       case SW_SOCIALMEDIA: 
           // Sectors 2 to 7 and the centre all follow this pattern, with only the URL and log text
           // changing. The static web view settings and current tab index are written first, then
           // the tab host switches to INFO_WEATHER.
           SWWebViewControllerActivity.titleText = " ";
           SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getParkFacebookURL());
           Log.v(TAG, "Social Media  " + parkWorld.getParkInfo().getParkFacebookURL());
           SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
           SWWebViewControllerActivity.parkWorld = parkWorld;
           // Must be read before the switch below, because reading it afterwards would record the
           // INFO_WEATHER tab itself.
           SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab(); 
           SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
           break;
           
       case SW_COURSEREPORTS: 
           SWWebViewControllerActivity.titleText = " ";
           SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getOneURL());
           Log.v(TAG, "Course Reports  " + parkWorld.getParkInfo().getOneURL());
           SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
           SWWebViewControllerActivity.parkWorld = parkWorld;
           SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab(); 
           SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
           break;
           
           
       case SW_CLUBNEWS: 
           SWWebViewControllerActivity.titleText = " ";
           SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getTwoURL());
           Log.v(TAG, "Club News  " + parkWorld.getParkInfo().getTwoURL());
           SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
           SWWebViewControllerActivity.parkWorld = parkWorld;
           SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab(); 
           SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
           break;
           
       case SW_SPECIALOFFERS: 
           SWWebViewControllerActivity.titleText = " ";
           SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getSpecialOffersURL());
           Log.v(TAG, "Special Offers  " + parkWorld.getParkInfo().getSpecialOffersURL());
           SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
           SWWebViewControllerActivity.parkWorld = parkWorld;
           SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab(); 
           SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
           break;
           
       case SW_MEMBERLOGIN: 
           SWWebViewControllerActivity.titleText = " ";
           SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getFiveURL());
           Log.v(TAG, "Member Login  " + parkWorld.getParkInfo().getFiveURL());
           SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
           SWWebViewControllerActivity.parkWorld = parkWorld;
           SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab(); 
           SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
           break;
           
           
       case SW_DINING: 
           SWWebViewControllerActivity.titleText = " ";
           SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getFoodURL());
           Log.v(TAG, "Dining  " + parkWorld.getParkInfo().getFoodURL());
           SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
           SWWebViewControllerActivity.parkWorld = parkWorld;
           SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab(); 
           SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
           break;
           
        //Center
       case 15: 
           // Reached only from the centre button in onTouch. Any other unmatched sector value
           // leaves just the route refresh above in effect.
           SWWebViewControllerActivity.titleText = " ";
           SWWebViewControllerActivity.setUrlStr(parkWorld.getParkInfo().getSponsorURL());
           Log.v(TAG, "Special Offers  " + parkWorld.getParkInfo().getSponsorURL());
           SWWebViewControllerActivity.setBackButtonActivity(SWMainTabsActivity.TabsActivityEnum.HOME.ordinal());
           SWWebViewControllerActivity.parkWorld = parkWorld;
           SWWebViewControllerActivity.previousActivityIndex = SWMainTabsActivity.th.getCurrentTab(); 
           SWMainTabsActivity.th.setCurrentTab(SWMainTabsActivity.TabsActivityEnum.INFO_WEATHER.ordinal());
           break;
         
           
       }
    }
    
    /**
     *  functionName  : calculateSectorAngle
     *  @param        : double _X, double _Y
     *  @return       : float angle  
     *  description   :  calculate the angle from the user touch point 
     * 
     */
    private float calculateSectorAngle(double _X , double _Y)
    {
          double diffX , diffY,angle ;
         
          diffX = _X -centerX;
          diffY = _Y -  centerY;    
          
          // atan2 with screen y growing downward gives 0 to the right, 90 straight below and 180
          // to the left, within -180 to 180 degrees.
          angle = Math.atan2(diffY, diffX);
          angle = Math.toDegrees(angle);
          
          // Negative results come from touches above the centre. Adding 360 moves them into 180 to
          // 360, for example straight above gives -90 and then 270.
          if(angle < 0)
          {
              angle = 360 + angle;
          }
          
          // Keeps the result below 360 if adding 360 to a tiny negative angle rounds to exactly
          // 360.
          angle = angle % 360;
          
          return (float) angle;
    }
   
    
    /**
     *  functionName    :  calculateSectorNumber
     *  @param          : double _X, double _Y
     *  @return         : int sector
     *  description     : This function return the sector number based on X and Y Co-ordinate touched in the wheel 
     */
    
    private int calculateSectorNumber(double _X, double _Y)
    {
        float angle;
          angle =  calculateSectorAngle(_X,_Y);
         // Rounding to the nearest multiple makes each sector span 22.5 degrees either side of its
         // centre. For example, 100 degrees gives 2.22 and sector 2, while 350 gives 7.78 and
         // rounds to 8.
         int sector;
          
       // lets divide the angle in 0 to 7 
          sector = (int) Math.round(angle / SW_WHEEL_SECTOR_ANGLE);
          
          // wrap the last sector back to 0
          if(sector == SW_WHEEL_SECTOR_NUMBER)
          {
              // Reaching 8 needs an angle of 337.5 or more, which lies in the same sector as 0.
              sector = 0; 
          }
         
         
        return sector;    
        
        
    }
    
    
    /**
     *  functionName      : calculateSectorAngle
     *  @param        - the sector number 
     *  @return       - angle - 
     *  description   -  convert the sector to angle 
     * 
     */
    
    private float calculateSectorAngle(int downSector)
    {
        float angle;
        // Returns the centre angle of the sector in degrees, one SW_WHEEL_SECTOR_ANGLE step per
        // sector. Sector 3 gives 135.
        angle = (float) (downSector * SW_WHEEL_SECTOR_ANGLE);
            return angle;
    }

    
    /**
     *  Handle resume for Location manger 
     */
    protected void onResume()
    {
            super.onResume();
            // Location updates run only while the activity is in the foreground: started here and
            // stopped in onPause. Both use the static accessor rather than the locationManager
            // field.
            SWLocationManager.getLocationManager(this).start();
    }
    
    /*
     * On activity restart 
     */
    protected void onRestart()
    {
            super.onRestart();
            // Each time the activity comes back after being stopped, every category status on the
            // POI manager is set to false.
            parkWorld.getPoiManager().setAllCatStatus(false);

    }
    
    
    /**
     *  handle the pause for Location manger 
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        // Pairs with the start in onResume.
        SWLocationManager.getLocationManager(this).stop();
    }

    /**
     *  release this activity from the location manager's delegates
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the delegate registered in onCreate.
        locationManager.unregisterDelegate(this);
    }

    /**
     * Empty, so location updates do not change this screen. The heading and lock-failure callbacks
     * below are empty as well.
     */
    @Override
    public void locationUpdated(SWLocationF p) {
        
    }

    @Override
    public void headingUpdated(float heading) {
        
    }

    @Override
    public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode) {
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {    
       // Search key presses are consumed. All other keys get the superclass's handling, so the
       // back key closes the activity.
       if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_SEARCH) {
           return true;   
        }
        return super.onKeyDown(keyCode, event);
    }
}
