/*
 * Performs a GET, reads the whole body into memory and decodes it as UTF-8.
 */
package com.bridaria.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET over HttpURLConnection; every task fetches its JSON through it.
 */
public class HttpClient 
{

/**
 * Returns the body read as UTF-8. Throws on a failed connection or a status other than 2xx;
 * the callers catch it.
 */
public static String get(String url, boolean useCaches) throws IOException
{
	HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
	try
	{
		// Set before getResponseCode, which connects; changing it after connecting throws.
		connection.setUseCaches(useCaches);
		int status = connection.getResponseCode();
		// Integer division keeps 200 to 299: 204 gives 2, while 304 gives 3 and throws.
		if(status / 100 != 2)
		{
			throw new IOException("HTTP " + status + " for " + url);
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for(int count; (count = in.read(buffer)) != -1;)
		{
			body.write(buffer, 0, count);
		}
		in.close();
		return body.toString("UTF-8");
	}
	finally
	{
		// Runs on success and on failure alike.
		connection.disconnect();
	}
}
}
