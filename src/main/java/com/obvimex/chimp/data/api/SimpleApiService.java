/*
 * An AsyncTask that sends a GET to each URL passed to execute, one after another, on a background
 * thread. A failure for one URL is printed and the loop moves on to the next, and the task always
 * yields an empty string.
 */
package com.obvimex.chimp.data.api;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleApiService extends AsyncTask<String, Integer, String>
{

    @Override
    protected String doInBackground(String... strings)
    {
        String result = fetchUrls(strings);
        return result;
    }

    protected String fetchUrls(String... params)
    {
        for( String url : params )
        {

            try
            {
                URL urlObj = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
                // opening the stream is enough to fire the request; the body is ignored
                InputStream in = urlConnection.getInputStream();

            }
            catch(Exception ex )
            {
                ex.printStackTrace();

            }
        }

        return "";
    }

}
