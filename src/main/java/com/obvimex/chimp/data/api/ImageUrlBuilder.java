/*
 * Builds an image request URL from an asset's image source, adding query parameters for crop,
 * format, brightness, gradient, blur and size. The chosen effects are joined into one op list.
 * Setters store settings and return the builder for chaining. buildUrl clears its buffers first,
 * so it can be called again after more changes.
 */
package com.obvimex.chimp.data.api;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.obvimex.chimp.data.api.model.Art;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.ui.model.Region;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlBuilder
{
    private Asset asset;
    private String format;
    private int width;
    private int height;
    private Region cropRegion;
    private int gradientOpacity;
    private double blurRadius;
    private boolean useReflection;
    private boolean noGradient;
    private Double aspectRatio;
    private Art art;
    private double brightness;

    private StringBuilder urlBuilder;
    private List<String> operations;
    private List<Pair<String,String>> params;

    public ImageUrlBuilder(Asset asset)
    {
        this(asset, null, false);
    }


    public ImageUrlBuilder(Asset asset, Double aspectRatio, Boolean suppressGradient)
    {
        this.asset = asset;
        this.aspectRatio = aspectRatio;
        this.noGradient = suppressGradient;

        urlBuilder = new StringBuilder();
        operations = new ArrayList<String>();
        params = new ArrayList<Pair<String,String>>();

        // The ratio is assigned above because setArt reads it; a null art from the lookup leaves
        // every setting at its default.
        if( this.aspectRatio != null)
            setArt(asset.getArt(this.aspectRatio));
    }


    public String buildUrl()
    {
        urlBuilder.setLength(0);
        urlBuilder.append(asset.getImageSource());
        params.clear();
        operations.clear();

        // A crop adds the region operation, mode=crop, and rect as x,y,width,height; for example,
        // a region at 10,20 sized 300 by 200 is sent as rect=10%2C20%2C300%2C200.
        if( cropRegion != null )
        {
            operations.add("region");
            String [] rects = new String []{
                    Integer.toString(cropRegion.x),
                    Integer.toString(cropRegion.y),
                    Integer.toString(cropRegion.width),
                    Integer.toString(cropRegion.height) };

            params.add(new Pair<String, String>("rect", TextUtils.join(",", rects)));

            params.add(new Pair<String,String>("mode", "crop"));


        }

        if( format != null )
            params.add(new Pair<String, String>("fmt", format));

        if( brightness > 0 )
        {
            operations.add("brightness");
            params.add(new Pair<String,String>("brightness", Double.toString(brightness)));
        }

        // The constructor's suppress flag wins over any opacity, including one taken from art.
        if (!noGradient && gradientOpacity > 0) {
            operations.add("gradient");
            params.add(new Pair<String, String>("gradopacity", Integer.toString(gradientOpacity)));
        }

        if( blurRadius > 0 )
        {
            operations.add("blur");
            params.add(new Pair<String, String>("blur", Double.toString(blurRadius)));

        }
        if( useReflection )
            operations.add("reflection");

        // setWidth and setHeight each set the other to zero, so at most one of w and h is sent.
        if( width > 0 )
            params.add(new Pair<String, String>("w", Integer.toString(width) ));

        if( height > 0 )
            params.add(new Pair<String, String>("h", Integer.toString(height) ));

        // The list starts empty on each build and nothing earlier adds resize, so it is always the
        // last operation; a lone gradient gives op=gradient,resize.
        if( !operations.contains("resize") )
            operations.add("resize");

        params.add(new Pair<String, String>("op", TextUtils.join(",", operations)));

        urlBuilder.append("&");
        // Each pair is appended as &name=value in the order added, and only the value is encoded,
        // which turns the commas in rect and op into %2C.
        for( int i = 0; i<params.size(); i++ )
        {
            Pair<String,String> p = params.get(i);
            urlBuilder.append("&");
            urlBuilder.append(p.first);
            urlBuilder.append("=");
            urlBuilder.append(Uri.encode(p.second));

        }

        return urlBuilder.toString();
    }


    /**
     * The art's crop region replaces the current crop, after coverAspectRatio fits it when a ratio
     * is set; reflection and gradient are only ever switched on here, never off.
     */
    public ImageUrlBuilder setArt(Art art)
    {
        this.art = art;

        if( this.art != null )
        {
            Region cropRegion = this.art.getCropRegion();
            if( aspectRatio != null ) {
                cropRegion = cropRegion.coverAspectRatio(this.aspectRatio);
            }
            this.setCropRegion(cropRegion);
            if( art.useReflect )
                enableReflection();
            if( art.gradientOpacity > 0 )
                setGradientOpacity((int) art.gradientOpacity);
        }

        return this;
    }

    public ImageUrlBuilder setFormat(String fmt )
    {
        this.format = fmt;
        return this;
    }

    public ImageUrlBuilder setWidth( int width )
    {
        this.width = width;
        this.height = 0;
        return this;
    }

    public ImageUrlBuilder setHeight( int height )
    {
        this.height = height;
        this.width = 0;
        return this;
    }

    public ImageUrlBuilder setCropRegion(Region region)
    {
        this.cropRegion = region;
        return this;
    }

    public ImageUrlBuilder setGradientOpacity( int value )
    {
        this.gradientOpacity = value;
        return this;
    }

    public ImageUrlBuilder setBrightness( double value )
    {
        this.brightness = value;
        return this;
    }

    public ImageUrlBuilder enableReflection()
    {
        this.useReflection = true;
        return this;
    }
}
