/*
 * Loads one park's settings from a property-list file into a value holder: the constructor reads
 * the keys once, in a fixed order, and only getters follow. Parsing stops at the first missing
 * required key or failed tile check. The object then reports isValid() as false while keeping
 * whatever fields were filled before that point, with the rest left null or zero. The data covers
 * localized texts, a set of link strings, the entrance point and the map's corner coordinates, the
 * park's size in meters, a time zone and the pixel sizes of up to ten tile layers.
 */
package com.prinerio.mobile;

import com.prinerio.mobile.data.PList;
import com.prinerio.mobile.data.SWSize;
import com.prinerio.mobile.data.SWSizeF;
import com.prinerio.mobile.location.SWLocationF;
import com.prinerio.mobile.util.PlistReader;
import com.prinerio.mobile.util.SWUtils;

import java.io.File;
import java.io.IOException;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class SWParkInfo {
	
	/**
	 * Upper bound for TileLayerNum and also the length of tileLayerSizeArray, so changing it
	 * widens the accepted layer range and grows the array together.
	 */
	private final int SW_TILES_LAYERS_MAX = 10;
	
	/**
	 * Set true only as the constructor's last step, after every required key was found and the
	 * tile checks passed; any early return or caught exception leaves it false.
	 */
	private boolean valid;

	private String name;
	private String  ParkPlist;
	private String description;
	private String revision;
	private String CFBundleVersion;
	private String weatherServiceURL;
	/**
	 * Filled from the integer key Azimuth, so it never carries a fractional part.
	 */
	private float azimuth;
	
	private String WeatherServiceURLAndroid;

    private String AboutTroonURL;
    private String SpecialsURL;
    private  String SponsorURL;
    private String SpecialOffersURL;
    private String HelpURL;
    private String DirectionsURL;
    private String TroonPriveConnectURL;
    private String TroonPriveBenefitsURL;
    private String EventsURL;
    private String ClubInfoURL;
    private String FoodURL;
    private String InstructionURL;
    private String ThirtyURL;
    private String TwentynineURL;
    private String TwentyeightURL;
    private String TwentysevenURL;
    private String TwentysixURL;
    private String TwentyfiveURL;
    private String TwentyfourURL;
    private String TwentythreeURL;
    private String TwentytwoURL;
    private String TwentyoneURL;
    private  String TwentyURL;
    private String NineteenURL;
    private String EighteenURL;
    private String SeventeenURL;
    private String SixteenURL;
    private String FifteenURL;
    private String FourteenURL;
    private String ThirteenURL;
    private String TwelveURL;
    private String ElevenURL;
    private String TenURL;
    private String NineURL;
    private String EightURL;
    private String SevenURL;
    private String SixURL;
    private String FiveURL;
    private String FourURL;
    private String ThreeURL;
    private String TwoURL;
    private String OneURL;

    private  String parkEmailUpdateURL;
    private  String parkBlogURL;
    private String parkTwitterURL;
    private float entranceLon;
    private float entranceLat;
    private String parkFacebookURL;
    /**
     * Must be above zero; the constructor rejects zero or negative values after reading it.
     */
    private int tileWidth;
	private SWLocationF geoTopLeft = new SWLocationF();
	private SWLocationF geoBotRight = new SWLocationF();
	private SWSizeF sizeInMeters = new SWSizeF();
	private String  parkCalendarUpdateURL;
	private String parkShowUpdateURL;
	private String parkRideUpdateURL;
	private TimeZone timeZone;
	private int tileLayerNum;

	/**
	 * Only indexes 0 to tileLayerNum - 1 get an SWSize and the rest stay null; for example
	 * TileLayerNum 3 fills slots 0, 1 and 2 and leaves 3 through 9 null.
	 */
	private SWSize[] tileLayerSizeArray = new SWSize[SW_TILES_LAYERS_MAX];

	/**
	 * Parses the file at filePath, using lang as the suffix for the localized keys. Every
	 * Exception raised inside, including the ones this body throws itself, ends in the catch
	 * blocks at the bottom, so a failed load shows only through isValid().
	 */
	public SWParkInfo(String filePath, String lang) throws Exception {
		PList plist = null;
		valid = false;
        try {
			// Tries the path as resolved by SWUtils.getForceResourceFile first; if that file
			// exists and yields a plist, the plain path below is never consulted.
			File resourceFile = SWUtils.getForceResourceFile(filePath);
			if(resourceFile.exists()) {
				plist = new PlistReader().readPlist(resourceFile);
			}
			// fall back to the plain file path
			if (plist == null) {
				File plistFile = new File(filePath);
				if (plistFile.exists()) {
					plist = new PlistReader().readPlist(plistFile);
				} else {
					// Caught by the final catch at the bottom, which prints its stack trace and
					// leaves valid false.
					throw new Exception("Plist \"" + filePath + "\" was not loaded");
				}
			}

            /*
            *   Title  "Name." plus lang code
            * */
            // parse / cast Name
            name = plist.getStringS("Name." + lang, "Name");
            // Each required key follows this pattern: a null result returns at once, leaving valid
            // false and every later field unset. The localized keys pass both a language-suffixed
            // key and the plain key to getStringS.
            if (name == null)
                return;

            ParkPlist = plist.getStringS("ParkPlist" + lang, "ParkPlist");
            if (ParkPlist == null)
                return;


            description = plist.getStringS("Description." + lang, "Description");
            if (description == null)
                return;

            // Revision and CFBundleVersion are plain keys with no language variant.
            revision = plist.getString("Revision");
            if (revision == null)
                return;

            CFBundleVersion = plist.getString("CFBundleVersion");
            if (revision == null)
                return;

            weatherServiceURL = plist.getString("WeatherServiceURLAndroid");
            if (weatherServiceURL == null)
                return;

            // Coordinates are read as Float objects so a missing key can be told apart from a
            // stored 0; unboxing into the primitive fields happens only after the null check.
            Float geoVal = plist.getFloat("EntranceLat");
            if (geoVal == null)
                return;
            this.entranceLat = geoVal;

            geoVal = plist.getFloat("EntranceLon");
            if (geoVal == null)
                return;
            this.entranceLon = geoVal;

            geoVal = plist.getFloat("TopLeftLat");
            if (geoVal == null)
                return;
            // On both corner points latitude is stored as y and longitude as x.
            this.geoTopLeft.setY(geoVal);

            geoVal = plist.getFloat("TopLeftLon");
            if (geoVal == null)
                return;
            this.geoTopLeft.setX(geoVal);

            geoVal = plist.getFloat("BotRightLat");
            if (geoVal == null)
                return;
            geoBotRight.setY(geoVal);

            geoVal = plist.getFloat("BotRightLon");
            if (geoVal == null)
                return;
            geoBotRight.setX(geoVal);

            parkFacebookURL = plist.getString("ParkFacebookURL");
            if (parkFacebookURL == null) {
                return;
            }

            parkTwitterURL = plist.getString("ParkTwitterURL");
            if (parkTwitterURL == null) {
                return;
            }

            parkBlogURL = plist.getString("ParkBlogURL");
            if (parkBlogURL == null) {
                return;
            }

            parkEmailUpdateURL = plist.getString("ParkEmailUpdateURL");
            if (parkEmailUpdateURL == null) {
                return;
            }


            // The thirty numbered link keys are read in ascending order, OneURL first, so a
            // missing key leaves its own field and every later one null.
            OneURL = plist.getString("OneURL");
            if (OneURL == null){
                return;
            }

            TwoURL = plist.getString("TwoURL");
            if (TwoURL == null){
                return;
            }

            ThreeURL = plist.getString("ThreeURL");
            if (ThreeURL == null){
                return;
            }

            FourURL = plist.getString("FourURL");
            if (FourURL == null){
                return;
            }

            FiveURL = plist.getString("FiveURL");
            if (FiveURL == null){
                return;
            }

             SixURL = plist.getString("SixURL");
            if (SixURL == null){
                return;
            }

             SevenURL = plist.getString("SevenURL");
            if (SevenURL == null){
                return;
            }


             EightURL = plist.getString("EightURL");
            if (EightURL == null){
                return;
            }


             NineURL = plist.getString("NineURL");
            if (NineURL == null){
                return;
            }


             TenURL = plist.getString("TenURL");
            if (TenURL == null){
                return;
            }

             ElevenURL = plist.getString("ElevenURL");
            if (ElevenURL == null){
                return;
            }


             TwelveURL = plist.getString("TwelveURL");
            if (TwelveURL == null){
                return;
            }

             ThirteenURL = plist.getString("ThirteenURL");
            if (ThirteenURL == null){
                return;
            }

             FourteenURL = plist.getString("FourteenURL");
            if (FourteenURL == null){
                return;
            }

             FifteenURL = plist.getString("FifteenURL");
            if (FifteenURL == null){
                return;
            }

             SixteenURL = plist.getString("SixteenURL");
            if (SixteenURL == null){
                return;
            }

             SeventeenURL = plist.getString("SeventeenURL");
            if (SeventeenURL == null){
                return;
            }

             EighteenURL = plist.getString("EighteenURL");
            if (EighteenURL == null){
                return;
            }


             NineteenURL = plist.getString("NineteenURL");
            if (NineteenURL == null){
                return;
            }

             TwentyURL = plist.getString("TwentyURL");
            if (TwentyURL == null){
                return;
            }

             TwentyoneURL = plist.getString("TwentyoneURL");
            if (TwentyoneURL == null){
                return;
            }

             TwentytwoURL = plist.getString("TwentytwoURL");
            if (TwentytwoURL == null){
                return;
            }

             TwentythreeURL = plist.getString("TwentythreeURL");
            if (TwentythreeURL == null){
                return;
            }

             TwentyfourURL = plist.getString("TwentyfourURL");
            if (TwentyfourURL == null){
                return;
            }

             TwentyfiveURL = plist.getString("TwentyfiveURL");
            if (TwentyfiveURL == null){
                return;
            }

             TwentysixURL = plist.getString("TwentysixURL");
            if (TwentysixURL == null){
                return;
            }

             TwentysevenURL = plist.getString("TwentysevenURL");
            if (TwentysevenURL == null){
                return;
            }

             TwentyeightURL = plist.getString("TwentyeightURL");
            if (TwentyeightURL == null){
                return;
            }

             TwentynineURL = plist.getString("TwentynineURL");
            if (TwentynineURL == null){
                return;
            }

             ThirtyURL = plist.getString("ThirtyURL");
            if (ThirtyURL == null){
                return;
            }
            // The named link keys below follow the same stop-on-null rule as the numbered ones.
            InstructionURL = plist.getString("InstructionURL");
            if (InstructionURL == null){
                return;
            }


            FoodURL = plist.getString("FoodURL");
            if (FoodURL == null){
                return;
            }

            ClubInfoURL = plist.getString("ClubInfoURL");
            if (ClubInfoURL == null){
                return;
            }

            EventsURL = plist.getString("EventsURL");
            if (EventsURL == null){
                return;
            }

            TroonPriveBenefitsURL = plist.getString("TroonPriveBenefitsURL");
            if (TroonPriveBenefitsURL == null){
                return;
            }

            TroonPriveConnectURL = plist.getString("TroonPriveConnectURL");
            if (TroonPriveConnectURL == null){
                return;
            }

            DirectionsURL = plist.getString("DirectionsURL");
            if (DirectionsURL == null){
                return;
            }

            HelpURL = plist.getString("HelpURL");
            if (HelpURL == null){
                return;
            }

            SpecialOffersURL = plist.getString("SpecialOffersURL");
            if (SpecialOffersURL == null){
                return;
            }

            SponsorURL = plist.getString("SponsorURL");
            if (SponsorURL == null){
                return;
            }

            SpecialsURL = plist.getString("SpecialsURL");
            if (SpecialsURL == null){
                return;
            }

            AboutTroonURL = plist.getString("AboutTroonURL");
            if (AboutTroonURL == null){
                return;
            }


            // Reads the same key that filled weatherServiceURL earlier, so both fields end up
            // holding the same string.
            WeatherServiceURLAndroid = plist.getString("WeatherServiceURLAndroid");
            if (WeatherServiceURLAndroid == null)
                return;

            // Size, azimuth and tile width come from integer keys and are widened into the float
            // or int fields that hold them.
            Integer geoInt = plist.getInteger("ParkWidthMeters");
            if (geoInt == null)
                return;
            this.sizeInMeters.setX(geoInt);

            geoInt = plist.getInteger("ParkHeightMeters");
            if (geoInt == null)
                return;
            this.sizeInMeters.setY(geoInt);

            geoInt = plist.getInteger("Azimuth");
            if (geoInt == null)
                return;
            this.azimuth = geoInt;

            geoInt = plist.getInteger("TileWidth");
            if (geoInt == null)
                return;
            this.tileWidth = geoInt;

			this.parkCalendarUpdateURL = plist.getString("ParkCalendarUpdateURL");
			if (this.parkCalendarUpdateURL == null)
				return;

			this.parkShowUpdateURL = plist.getString("ParkShowUpdateURL");
			if (this.parkShowUpdateURL == null)
				return;

			this.parkRideUpdateURL = plist.getString("ParkRideUpdateURL");
			if (this.parkRideUpdateURL == null)
				return;

			// The zone ID has no null check and goes straight to TimeZone.getTimeZone, which
			// returns GMT for an ID it does not recognize, so a misspelled zone is not treated as
			// missing.
			String timeZoneId = plist.getString("TimeZone");
			timeZone = TimeZone.getTimeZone(timeZoneId);

			// Must be read before the loop below, which uses it as the number of layer key pairs
			// to fetch.
			geoInt = plist.getInteger("TileLayerNum");
			if (geoInt == null)
				return;
			this.tileLayerNum = geoInt;

			// Both range checks run only after every scalar key was found; each throws, and the
			// final catch turns that into a printed stack trace with valid still false.
			if (tileWidth <= 0) {
				throw new Exception("Tile Width is less then 0");
			}

			// Accepts 1 to SW_TILES_LAYERS_MAX, which also keeps the loop inside
			// tileLayerSizeArray; for example 10 passes and fills every slot, while 0 or 11 is
			// rejected.
			if (tileLayerNum <= 0 || tileLayerNum > SW_TILES_LAYERS_MAX) {
				throw new Exception("Layer Num is less then 0");
			}

			// Layer keys are numbered from zero: for TileLayerNum 2 the loop reads
			// TileLayerWidth0, TileLayerHeight0, TileLayerWidth1 and TileLayerHeight1.
			for (int i = 0; i < tileLayerNum; i++) {
                try {
				// The SWSize is stored before its keys are read, so an early return can leave a
				// slot that is present but only partly set.
				tileLayerSizeArray[i] = new SWSize();
				geoInt = plist.getInteger("TileLayerWidth" + i);
				if (geoInt == null)
					return;
				tileLayerSizeArray[i].setX(geoInt);

				geoInt = plist.getInteger("TileLayerHeight" + i);
				if (geoInt == null)
					return;
				tileLayerSizeArray[i].setY(geoInt);
                } catch (Exception e){
                    // Any exception inside one layer ends parsing quietly, without the stack trace
                    // the outer catch would print.
                    return;
                }
			}
			
			// Reached only when nothing above returned or threw.
			valid = true;

		} catch (IOException e) {
		} catch (ParserConfigurationException e) {
		} catch (SAXException e) {
		} catch (Exception e) {
			// IO, parser setup and XML parse failures end silently in the empty catches above;
			// only other exceptions reach this print. Java requires those narrower catches to come
			// before the one for Exception.
			e.printStackTrace();
		}
    }

	/**
	 * A false result means parsing stopped early, and getters for fields not reached return null,
	 * zero or partly filled objects.
	 */
	public boolean isValid() {
		return valid;
	}

	public String getName() {
		return name;
	}
	
	public String getParkPlist() {
		return ParkPlist;
	}
	
	public String getDescription() {
		return description;
	}

	public String getRevision() {
		return revision;
	}

	/**
	 * Returns the internal object rather than a new one, so changes made by a caller show up in
	 * this instance; x is longitude and y latitude.
	 */
	public SWLocationF getGeoTopLeft() {
		return geoTopLeft;
	}

	public SWLocationF getGeoBotRight() {
		return geoBotRight;
	}

	/**
	 * Always a whole number, since it comes from an integer key.
	 */
	public float getAzimuth() {
		return azimuth;
	}

	/**
	 * Between 1 and SW_TILES_LAYERS_MAX when isValid() is true; 0 if parsing stopped before
	 * TileLayerNum was read.
	 */
	public int getTileLayerNum() {
		return tileLayerNum;
	}

	public int getTileWidth() {
		return tileWidth;
	}

	/**
	 * Internal object whose x holds ParkWidthMeters and whose y holds ParkHeightMeters.
	 */
	public SWSizeF getSizeInMeters() {
		return sizeInMeters;
	}

	/**
	 * Returns the internal array of length SW_TILES_LAYERS_MAX; only the first getTileLayerNum()
	 * entries are set and the later ones are null.
	 */
	public SWSize[] getTileLayerSizeArray() {
		return tileLayerSizeArray;
	}

	public String getParkCalendarUpdateURL() {
		return parkCalendarUpdateURL;
	}

	public String getParkShowUpdateURL() {
		return parkShowUpdateURL;
	}

	public String getParkRideUpdateURL() {
		return parkRideUpdateURL;
	}

	/**
	 * Null if parsing stopped before the TimeZone key, and GMT when that key held an unrecognized
	 * ID.
	 */
	public TimeZone getTimeZone() {
		return timeZone;
	}

	/**
	 * Same value as getWeatherServiceURLAndroid() once both reads have succeeded.
	 */
	public String getWeatherServiceURL() {
		return weatherServiceURL;
	}

    /**
     * The primitive field is 0 if parsing stopped before EntranceLat, so a 0 here cannot be told
     * apart from a stored zero without isValid().
     */
    public float getEntranceLat() {
        return entranceLat;
    }

    public float getEntranceLon() {
        return entranceLon;
    }

    public String getParkTwitterURL() {
        return parkTwitterURL;
    }

    public String getParkBlogURL() {
        return parkBlogURL;
    }

    public String getParkEmailUpdateURL() {
        return parkEmailUpdateURL;
    }

    public String getParkFacebookURL() {
        return parkFacebookURL;
    }
    public String getCFBundleVersion() {
        return CFBundleVersion;
    }

    /**
     * Each numbered link getter returns null when parsing stopped at or before its key.
     */
    public String getOneURL() {
        return OneURL;
    }

    public String getTwoURL() {
        return TwoURL;
    }

    public String getThreeURL() {
        return ThreeURL;
    }

    public String getFourURL() {
        return FourURL;
    }

    public String getFiveURL() {
        return FiveURL;
    }

    public String getSixURL() {
        return SixURL;
    }

    public String getSevenURL() {
        return SevenURL;
    }

    public String getEightURL() {
        return EightURL;
    }

    public String getNineURL() {
        return NineURL;
    }

    public String getTenURL() {
        return TenURL;
    }

    public String getElevenURL() {
        return ElevenURL;
    }

    public String getTwelveURL() {
        return TwelveURL;
    }

    public String getThirteenURL() {
        return ThirteenURL;
    }

    public String getFourteenURL() {
        return FourteenURL;
    }

    public String getFifteenURL() {
        return FifteenURL;
    }

    public String getSixteenURL() {
        return SixteenURL;
    }

    public String getSeventeenURL() {
        return SeventeenURL;
    }

    public String getEighteenURL() {
        return EighteenURL;
    }

    public String getNineteenURL() {
        return NineteenURL;
    }

    public String getTwentyURL() {
        return TwentyURL;
    }

    public String getTwentyoneURL() {
        return TwentyoneURL;
    }

    public String getTwentytwoURL() {
        return TwentytwoURL;
    }

    public String getTwentythreeURL() {
        return TwentythreeURL;
    }

    public String getTwentyfourURL() {
        return TwentyfourURL;
    }

    public String getTwentyfiveURL() {
        return TwentyfiveURL;
    }

    public String getTwentysixURL() {
        return TwentysixURL;
    }

    public String getTwentysevenURL() {
        return TwentysevenURL;
    }

    public String getTwentyeightURL() {
        return TwentyeightURL;
    }

    public String getTwentynineURL() {
        return TwentynineURL;
    }

    public String getThirtyURL() {
        return ThirtyURL;
    }

    /**
     * These named link getters return null under the same conditions as the numbered ones.
     */
    public String getInstructionURL() {
        return InstructionURL;
    }

    public String getFoodURL() {
        return FoodURL;
    }

    public String getClubInfoURL() {
        return ClubInfoURL;
    }

    public String getEventsURL() {
        return EventsURL;
    }

    public String getTroonPriveBenefitsURL() {
        return TroonPriveBenefitsURL;
    }

    public String getTroonPriveConnectURL() {
        return TroonPriveConnectURL;
    }

    public String getDirectionsURL() {
        return DirectionsURL;
    }

    public String getHelpURL() {
        return HelpURL;
    }

    public String getSpecialOffersURL() {
        return SpecialOffersURL;
    }

    public String getSponsorURL() {
        return SponsorURL;
    }

    public String getSpecialsURL() {
        return SpecialsURL;
    }

    public String getAboutTroonURL() {
        return AboutTroonURL;
    }

    /**
     * Filled near the end of the string reads, so it is null whenever any earlier required key was
     * missing.
     */
    public String getWeatherServiceURLAndroid() {
        return WeatherServiceURLAndroid;
    }
}
