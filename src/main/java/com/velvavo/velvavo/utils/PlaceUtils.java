/*
 * Static helpers for a map guessing game. They pick a play region, with "World" resolved by
 * weighted chance, and load that region's point list from JSON assets. They draw random
 * coordinates from a list, around a center or inside a polygon, and build the region carousel
 * entries and icons. They also apply avatar cosmetics to views. generateTargetLocation chains
 * asset reading, parsing and the random pick into a MapTarget, while setCosmetic splits one
 * cosmetic code across a border, an animation and a frame.
 */
package com.velvavo.velvavo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.velvavo.velvavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.pvp.MapTarget;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public final class PlaceUtils {
    /**
     * Region names pair by index with the probabilities below, so both arrays must keep the same
     * length and order.
     */
    private static final String[] strings = {"World", "Europe", "Russia", "Brazil", "Spain"};
    /**
     * The weights sum to 1.0, so World comes up 57% of the time, Europe 32%, and Russia, Brazil
     * and Spain 11% together.
     */
    private static final double[] probabilities = {0.57, 0.32, 0.04, 0.035, 0.035};

    /**
     * Walks the running sum of weights and returns the first region whose sum exceeds a uniform
     * draw in [0, 1). A draw of 0.6 passes World at 0.57 and stops at Europe, where the sum
     * reaches 0.89.
     */
    public static String chooseRandomString() {
        double randomValue = Math.random();
        double sum = 0.0;
        for (int i = 0; i < strings.length; i++) {
            sum += probabilities[i];
            if (randomValue < sum) {
                return strings[i];
            }
        }
        // Fall back to the last entry when the summed probabilities stay below the random value
        return strings[strings.length - 1];
    }

    /**
     * Turns a region name into a random target point. "World" is first replaced by a weighted
     * pick, then the matching asset is parsed and one listed point is chosen at random. A name
     * outside the five known ones, an empty list or a JSON parse error yields a MapTarget with
     * null point and null region. location must not be null, since equals is called on it.
     */
    public static MapTarget generateTargetLocation(Context context, String location)
    {
        // Stays "World" when the weighted pick itself lands on World, because only the other
        // branches overwrite it.
        String region = "World";
        if(location.equals("World"))
            location=chooseRandomString();
        try {
            List<LatLng> points;
            switch (location)
            {
                case "World":
                    points = parsePointsList(getJsonFromAssets(context,"world.json"));
                    break;
                case "Europe":
                    points = parsePointsList(getJsonFromAssets(context,"europe.json"));
                    region="Europe";
                    break;
                case "Russia":
                    points = parsePointsList(getJsonFromAssets(context,"russia.json"));
                    region="Russia";
                    break;
                case "Brazil":
                    points = parsePointsList(getJsonFromAssets(context,"brazil.json"));
                    region="Brazil";
                    break;
                case "Spain":
                    points = parsePointsList(getJsonFromAssets(context,"spain.json"));
                    region="Spain";
                    break;
                default:
                    points = null;
                    region = null;
                    break;
            }
            if (points != null && !points.isEmpty()) {
                LatLng randomLocation = getRandomLocation(points);
                return new MapTarget(randomLocation, region);
            }
            return new MapTarget(null,null);
        }
        catch (JsonProcessingException e)
        {
            Log.d("mydata",e.toString());
            return new MapTarget(null,null);

        }
    }
    /**
     * Image carousel entries for the five regions, in the same order as the region array.
     * getDefaultPicture's indexes follow this order.
     */
    public static ArrayList<CarouselItem> getCarouselItemsList() {

        ArrayList<CarouselItem> carouselItems = new ArrayList<>();
        carouselItems.add(new CarouselItem(R.drawable.world,"World"));
        carouselItems.add(new CarouselItem(R.drawable.europe,"Europe"));
        carouselItems.add(new CarouselItem(R.drawable.russia,"Russia"));
        carouselItems.add(new CarouselItem(R.drawable.brazil,"Brazil"));
        carouselItems.add(new CarouselItem(R.drawable.spain,"Spain"));
        return carouselItems;

    }
    /**
     * Same labels and order as getCarouselItemsList, but every entry shares one plain background
     * drawable instead of a region image.
     */
    public static ArrayList<CarouselItem> getCarouselItemsListOnlyText() {

        ArrayList<CarouselItem> carouselItems = new ArrayList<>();
        carouselItems.add(new CarouselItem(R.drawable.background_round_unselected,"World"));
        carouselItems.add(new CarouselItem(R.drawable.background_round_unselected,"Europe"));
        carouselItems.add(new CarouselItem(R.drawable.background_round_unselected,"Russia"));
        carouselItems.add(new CarouselItem(R.drawable.background_round_unselected,"Brazil"));
        carouselItems.add(new CarouselItem(R.drawable.background_round_unselected,"Spain"));
        return carouselItems;

    }
    /**
     * Maps a carousel position to its region icon: 1 to 4 give Europe, Russia, Brazil and Spain,
     * while 0 or any other value gives the world icon.
     */
    public static int getDefaultPicture(int place) {
        switch (place) {
            case 1:
                return R.drawable.ic_europe;
            case 2:
                return R.drawable.ic_russia;
            case 3:
                return R.drawable.ic_brazil;
            case 4:
                return R.drawable.ic_spain;
            default:
                return R.drawable.ic_world;
        }
    }
    /**
     * Reads a string entry from the application's manifest meta-data. Returns null when there is
     * no meta-data bundle, when the key is absent, or when any exception is raised during the
     * lookup.
     */
    public static String getFcmServerKey(Context context)
    {
        try
        {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null)
            {
                return bundle.getString("fcm_notifications_sender_server_key");
            }

        }
        catch (Exception e)
        {
        }
        return null;
    }
    /**
     * Reads a whole asset into a UTF-8 string, sizing the buffer from available() and filling it
     * with a single read. An IOException is printed and becomes a null return.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        String jsonString;
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            jsonString = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return jsonString;
    }
    /**
     * Rejection sampling: draws a uniform latitude between topLatitude and bottomLatitude and a
     * longitude between bottomLongitude and topLongitude. It keeps the point only if the point
     * lies inside the polygon or on one of its vertices, and otherwise draws again. The loop has
     * no other exit.
     */
    public static LatLng getRandLocationInSquare(List<LatLng> polygon, double topLatitude, double bottomLongitude, double bottomLatitude, double topLongitude) {
        double latitude, longitude;
        while (true) {
            latitude = Math.random() * (bottomLatitude - topLatitude) + topLatitude;
            longitude = Math.random() * (topLongitude - bottomLongitude) + bottomLongitude;
            LatLng randomPoint = new LatLng(latitude, longitude);
            DecimalFormat df = new DecimalFormat("#.#####");
            latitude=randomPoint.latitude;
            longitude=randomPoint.longitude;

            // An empty polygon contains no point, so draw again
            if (polygon.size() == 0) {
                continue;
            }

            // The inside test works in radians on the sphere. It counts how many polygon edges a
            // ray from the point toward the south pole crosses.
            double phi = Math.toRadians(latitude);
            double lambda = Math.toRadians(longitude);

            // Start from the last vertex so the first edge closes the polygon
            double phiCurr = Math.toRadians(polygon.get(polygon.size() - 1).latitude);
            double lambdaCurr = Math.toRadians(polygon.get(polygon.size() - 1).longitude);
            int numCrossings = 0;

            for (LatLng thisPoint : polygon) {
                // Normalize difference in longitudes to range from -pi to pi
                double C;
                // C is the point's longitude relative to the current vertex, wrapped into [-pi,
                // pi).
                double dLambda = lambda - lambdaCurr;
                if (dLambda >= -Math.PI && dLambda < Math.PI) {
                    C = dLambda;
                } else {
                    // Shifts by pi, takes a non-negative remainder modulo 2pi and shifts back. For
                    // dLambda = 3pi/2 this gives pi/2 - pi = -pi/2.
                    C = ((dLambda - (-Math.PI)) % (2 * Math.PI) + (2 * Math.PI)) % (2 * Math.PI) + (-Math.PI);
                }

                // Check if point is on vertex
                if (phi == phiCurr && C == 0.0) {
                    return randomPoint;
                }

                // Determine phi and lambda of current vertex in polygon
                double phiNext = Math.toRadians(thisPoint.latitude);
                double lambdaNext = Math.toRadians(thisPoint.longitude);

                // The edge's longitude span measured from the current vertex, wrapped the same way
                // as C.
                double dLambdaNext = lambdaNext - lambdaCurr;
                if (!(dLambdaNext >= -Math.PI) || !(dLambdaNext < Math.PI)) {
                    dLambdaNext = ((dLambdaNext - (-Math.PI)) % (2 * Math.PI) + (2 * Math.PI)) % (2 * Math.PI) + (-Math.PI);
                }

                // Check if ray intersects edge connecting current and next vertices in polygon
                if ((!(C >= 0) || !(C >= dLambdaNext)) && (!(C < 0) || !(C < dLambdaNext))
                        && !(phi <= -Math.PI / 2) && !(phiCurr <= -Math.PI / 2) && !(phiNext <= -Math.PI / 2)
                        && !(phiCurr >= Math.PI / 2) && !(phiNext >= Math.PI / 2) && !(dLambdaNext <= -Math.PI)) {
                    // Reached only when C falls within the edge's longitude span and neither the
                    // point nor an endpoint sits at a pole. phiLinear is the edge latitude at C
                    // under straight-line interpolation in longitude, so halfway along the span it
                    // is the mean of the two vertex latitudes.
                    double dLambdaRest = dLambdaNext - C;
                    double phiLinear = (phiNext * C + phiCurr * dLambdaRest) / dLambdaNext;
                    // When both endpoints are in the northern hemisphere and the point lies below
                    // the straight line, no crossing is counted.
                    if (!(phiCurr >= 0) || !(phiNext >= 0) || !(phi < phiLinear)) {
                        // An edge wholly in the southern hemisphere with the point at or above its
                        // straight line counts as a crossing without further math, and so does a
                        // point at the north pole. Every other case runs the exact great-circle
                        // test.
                        if ((!(phiCurr <= 0) || !(phiNext <= 0) || !(phi >= phiLinear)) && !(phi >= Math.PI / 2)) {
                            double tanPhi = Math.tan(phi);
                            double tanPhiCurr = Math.tan(phiCurr);
                            double currPart = Math.sin(dLambdaRest) * tanPhiCurr;
                            // Tangent of the great-circle edge's latitude at the point's
                            // longitude, weighted by the sines of the two longitude offsets. The
                            // point is at or north of the edge when tanPhi reaches this value,
                            // which counts as a crossing.
                            double phiIntersection = (Math.sin(C) * Math.tan(phiNext) + currPart) / Math.sin(dLambdaNext);
                            if (tanPhi >= phiIntersection) {
                                numCrossings++;
                            }
                        } else {
                            numCrossings++;
                        }
                    }
                }
                // Update phi and lambda variables for current vertex in polygon
                phiCurr = phiNext;
                lambdaCurr = lambdaNext;
            }

            // An odd number of ray crossings means the point is inside the polygon
            if ((numCrossings & 1) != 0) {
                return randomPoint;
            }
        }
    }

    /**
     * Picks one list element uniformly at random. Null or empty input returns null, so callers
     * must check the result.
     */
    public static LatLng getRandomLocation(@Nullable List<LatLng> points) {
        LatLng result = null;
        if (points != null && !points.isEmpty()) {
            result = points.get(ThreadLocalRandom.current().nextInt(points.size()));
        }
        return result;
    }

    /**
     * Picks a random center from the list and scatters a point within 100 meters of it. The list
     * must be non-empty, because Random.nextInt(0) throws IllegalArgumentException.
     */
    public static LatLng getRandLocationByCenterPoints(List<LatLng> points) {
        Random random = new Random();
        int randomIndex = random.nextInt(points.size());
        LatLng randomPoint = points.get(randomIndex);
        LatLng validRandomPoint = PlaceUtils.getRandomLocationInCircle(randomPoint, 100);

        DecimalFormat df = new DecimalFormat("#.#####");

        return validRandomPoint;
    }
    /**
     * Returns a uniform random point in a disc around center, with the radius given in meters. A
     * radius of zero or less returns center itself.
     */
    public static LatLng getRandomLocationInCircle(@NonNull LatLng center, int radius) {
        if (radius <= 0) {
            return center;
        }

        // Used as meters per degree of latitude, so a 100 m radius becomes 100 / 111000, about
        // 0.0009 degrees.
        final double RADIUS_OF_EARTH_METERS = 111000;

        Random random = ThreadLocalRandom.current();

        // Convert radius from meters to degrees
        double radiusInDegrees = radius / RADIUS_OF_EARTH_METERS;

        double u = random.nextDouble();
        double v = random.nextDouble();
        // Taking the square root of u spreads points evenly over the disc's area instead of
        // bunching them near the center.
        double w = radiusInDegrees * Math.sqrt(u);
        double t = 2 * Math.PI * v;
        double x = w * Math.cos(t);
        double y = w * Math.sin(t);

        // Adjust the x-coordinate for the shrinking of the east-west distances
        double newX = x / Math.cos(Math.toRadians(center.latitude));

        // y offsets the latitude and the stretched x offsets the longitude. At latitude 60 degrees
        // the cosine is 0.5, so the longitude offset is doubled.
        return new LatLng(y + center.latitude, newX + center.longitude);
    }
    /**
     * Accepts two JSON shapes. An array of [latitude, longitude] arrays is read directly, so
     * [[40.4,-3.7]] gives one LatLng(40.4, -3.7). Anything else is bound by Jackson to a LatLngDto
     * array and copied field by field. Parse and binding errors propagate as
     * JsonProcessingException.
     */
    public static List<LatLng> parsePointsList(String content) throws JsonProcessingException
    {
        ObjectMapper parser = new ObjectMapper();

        JsonNode rootNode;
        try {
            rootNode = parser.readTree(content);
        }
        catch (JsonProcessingException e)
        {
            throw e;
        }



        ArrayList<LatLng> points = new ArrayList<>();
        LatLngDto[] jsonPoints;

        // Points given as an array of [latitude, longitude] arrays
        if (rootNode instanceof ArrayNode && rootNode.size() > 0 && rootNode.get(0) instanceof ArrayNode) {
            // Only the first element's shape is checked before every element is read as a latitude
            // at index 0 and a longitude at index 1.
            for (Iterator<JsonNode> it = rootNode.elements(); it.hasNext(); ) {
                JsonNode elementNode = it.next();

                double latitude = elementNode.get(0).doubleValue();
                double longitude = elementNode.get(1).doubleValue();
                points.add(new LatLng(latitude, longitude));
            }
            return points;
        }
        else
        {
            try {
                // An empty array "[]" fails the size check above and arrives here, which yields an
                // empty list.
                jsonPoints = parser.treeToValue(rootNode, LatLngDto[].class);
            }
            catch (JsonProcessingException e)
            {
                throw e;
            }
            catch (IOException e)
            {
                // Any other IOException from the conversion is rethrown unchecked, so the throws
                // clause only needs JsonProcessingException.
                throw new IllegalArgumentException(e.getMessage(),e);
            }

            for (LatLngDto point : jsonPoints) {
                points.add(new LatLng(point.latitude, point.longitude));
            }

            return points;
        }


    }

    /** Set when a game starts from Home; nothing reads them yet. */
    private static boolean isFavourite;
    private static int carouselIndexStartLastLocations;

    public static void setIsFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public static void setCarouselIndexStartLastLocations(int index) {
        carouselIndexStartLastLocations = index;
    }

    /**
     * Decodes the file "myPicture" from the app's internal files directory, or returns null when
     * that file does not exist.
     */
    public static Bitmap getOwnPicFromCache(Activity activity) {
        File f = new File(activity.getFilesDir(), "myPicture");

        return f.exists() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
    }

    /**
     * Formats a count of seconds as zero-padded minutes and seconds, so 125 gives "02:05". Minutes
     * are not wrapped into hours, so 3600 gives "60:00".
     */
    public static String secondsToString(int time)
    {
        int minutes = time / 60;
        int remainingSeconds = time % 60;


        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * Applies one cosmetic code to all three avatar decorations. Each setter resets its own view
     * for codes it does not handle, so cosm0 adds only a border, cosm1 to cosm6 only an animation
     * and cosm7 to cosm10 only a frame. cosmetic must not be null, because each setter switches on
     * it.
     */
    public static void setCosmetic(Context context, CircleImageView circleImageView, LottieAnimationView lottieAnimationView, ImageView frame, String cosmetic)
    {
        PlaceUtils.setCosmeticBorder(context,circleImageView, cosmetic);
        PlaceUtils.setCosmeticAnimation(context,lottieAnimationView, cosmetic);
        PlaceUtils.setCosmeticFrame(frame, cosmetic);
    }

    public static void setCosmeticAnimation(Context context, LottieAnimationView av, String cosmetic)
    {
        // Fresh wrap-content parameters are built on each call and replace the view's layout
        // parameters in every animation case.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each known code sets the scale, layout, raw Lottie resource, speed and alpha before
        // showing and starting the animation. Unknown codes hide the view.
        switch (cosmetic)
        {
            case "cosm1":
                av.setScaleX(1.1f);
                av.setScaleY(1.1f);

                lp.setMargins(0,0,0,0);
                av.setLayoutParams(lp);
                av.setAnimation(R.raw.cosm1);
                av.setSpeed(0.5f);
                av.setAlpha(1.0f);
                av.setVisibility(View.VISIBLE);
                av.playAnimation();



                break;
            case "cosm2":

                av.setScaleX(1.7f);
                av.setScaleY(1.7f);
                lp.setMargins(0,0,0,0);
                av.setLayoutParams(lp);
                av.setAnimation(R.raw.cosm2);
                av.setSpeed(0.8f);
                av.setAlpha(1.0f);

                av.setVisibility(View.VISIBLE);
                av.playAnimation();
                break;
            case "cosm3":
                av.setScaleX(1.85f);
                av.setScaleY(1.85f);
                // setMargins takes left, top, right, bottom, so only cosm3 gets a right margin: 4
                // dp converted to pixels with the screen density.
                lp.setMargins(0,0, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        context.getResources().getDisplayMetrics()
                ),0);
                av.setLayoutParams(lp);
                av.setAnimation(R.raw.cosm3);
                av.setSpeed(0.7f);
                av.setAlpha(1.0f);

                av.setVisibility(View.VISIBLE);
                av.playAnimation();
                break;
            case "cosm4":
                av.setScaleX(1.55f);
                av.setScaleY(1.55f);
                lp.setMargins(0,0,0,0);
                av.setLayoutParams(lp);
                av.setAnimation(R.raw.cosm4);
                av.setSpeed(1.0f);
                av.setAlpha(0.8f);
                av.setVisibility(View.VISIBLE);
                av.playAnimation();
                break;

            case "cosm5":
                av.setScaleX(1.55f);
                av.setScaleY(1.55f);
                lp.setMargins(0,0,0,0);
                av.setLayoutParams(lp);
                av.setAnimation(R.raw.cosm5);
                av.setSpeed(1.0f);
                av.setAlpha(1.0f);
                av.setVisibility(View.VISIBLE);
                av.playAnimation();
                break;
            case "cosm6":
                av.setScaleX(3.0f);
                av.setScaleY(3.0f);
                lp.setMargins(0,0,0,0);
                av.setLayoutParams(lp);
                av.setAnimation(R.raw.cosm6);
                av.setSpeed(0.55f);
                av.setAlpha(1.0f);
                av.setVisibility(View.VISIBLE);
                av.playAnimation();
                break;

            default:
                av.setVisibility(View.GONE);
                break;
        }

    }

    public static void setCosmeticBorder(Context context, CircleImageView circleImageView, String cosmetic)
    {
        switch (cosmetic)
        {

            case "cosm0":
                // 2 dp in pixels, truncated to int. At a density of 2.625 that is 5.25, which
                // gives 5 px.
                circleImageView.setBorderWidth( (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        context.getResources().getDisplayMetrics()
                ));
                break;

            default:
                // Any other code sets the width to zero, removing a border set by an earlier call.
                circleImageView.setBorderWidth(0);
                break;
        }

    }
    public static void setCosmeticFrame(ImageView frame, String cosmetic)
    {
        // Each of the four frame codes sets a drawable and a slight scale-up before showing the
        // frame. Any other code hides it.
        switch (cosmetic)
        {
            case "cosm7":
                frame.setImageResource(R.drawable.cosmetic1_frame);
                frame.setScaleX(1.05f);
                frame.setScaleY(1.05f);

                frame.setVisibility(View.VISIBLE);
                break;
            case "cosm8":
                frame.setImageResource(R.drawable.frame_2_cosm2);
                frame.setScaleX(1.02f);
                frame.setScaleY(1.02f);

                frame.setVisibility(View.VISIBLE);
                break;
            case "cosm9":
                frame.setImageResource(R.drawable.frame_3);
                frame.setScaleX(1.02f);
                frame.setScaleY(1.02f);

                frame.setVisibility(View.VISIBLE);
                break;
            case "cosm10":
                frame.setImageResource(R.drawable.frame_cosm8);
                frame.setScaleX(1.02f);
                frame.setScaleY(1.02f);

                frame.setVisibility(View.VISIBLE);
                break;

            default:
                frame.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Deletes fileName inside the panoramaFolder subdirectory of the app cache. Nothing happens
     * when the file is absent, and the result of delete is ignored.
     */
    public static void removeFileFromCache(Context context, String fileName){
        File outputDir = context.getCacheDir();
        File file = new File(new File(outputDir,"panoramaFolder"), fileName);
        if(file.exists()){
            file.delete();
        }
    }

}
