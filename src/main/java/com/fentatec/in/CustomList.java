package com.fentatec.in;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter over three parallel lists read at the same position. The headline list sets the row
 * count, so the other two may be shorter and are guarded below.
 */
public class CustomList extends ArrayAdapter<String> {
	/**
	 * Cuts the text after src= down to the src value: the quoted text, or up to the first space
	 * when unquoted, so attributes that follow, such as width or alt, are left out.
	 */
	static final String SRC_VALUE = "(?s)^([\"'])(.*?)\\1.*|^[\"']?([^\\s\"']*).*";

	private final Activity context;
	private final List headline;
	private final List pubDates;
	private final List descriptions;

	public CustomList(Activity context, List headline,
                      List pubDates, List descriptions) {
		super(context, R.layout.single_item,headline);
		this.context = context;
		this.headline = headline;
		this.pubDates = pubDates;
		this.descriptions = descriptions;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A fresh row is inflated on every call; the recycled view is never reused.
		View rowView= inflater.inflate(R.layout.single_item, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
		TextView pubDate = (TextView) rowView.findViewById(R.id.textView1);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
		txtTitle.setText(headline.get(position).toString());
		// A missing pub date entry falls back to today's date as yyyy/MM/dd.
		try {
			pubDate.setText(pubDates.get(position).toString());
		} catch (Exception e) {
			e.printStackTrace();
			DateFormat dateFormat = new SimpleDateFormat(
					"yyyy/MM/dd");
			Date date = new Date();
			pubDate.setText(dateFormat.format(date));
		}
		
		
		String img = null;
		String sdescription;
		// The third list holds HTML. With no entry at this position, the headline text is scanned
		// instead.
		try{
			sdescription= descriptions.get(position).toString();
		}catch(Exception e){
			e.printStackTrace();
			sdescription= headline.get(position).toString();
		}
		
		
		
		System.out.println("sdescription>>>"+sdescription);
		if(sdescription.contains("src=")){
			
			if(sdescription.contains("<img ")){
					// Takes the first img tag's src value, strips quotes, trims it and drops one
					// trailing "/". For example, <img src="a.jpg" width="90"/> gives a.jpg.
					img = sdescription.substring(sdescription.indexOf("<img "));
					String cleanUp = img.substring(0,img.indexOf(">")+1);
					img = img.substring(img.indexOf("src=")+4);
					System.out.println("IMAGEURL>>>"+img);
					String part1 = img.split(">")[0];
					img = part1.trim().replaceFirst(SRC_VALUE, "$2$3");
					img = img.replace("\"", "").trim();
					if(img.endsWith("/")){
						img = img.substring(0, img.length()-1);
					}

					sdescription = sdescription.replace(cleanUp, "");
					

					
					// A value that still holds border= is cut at "jpg'" and jpg is re-added.
					if(img.contains("border=")){
						img = img.split("jpg'")[0];
						if(img.contains("'")){
							img = img.replace("'", "");
							img = img+"jpg";
						}
					}

				System.out.println("IMAGEURL1111>>>"+img);
				System.out.println("DESCRIPTION>>>"+sdescription);
			}		
		
		}else if(sdescription.contains("src =")){
			

				if(sdescription.contains("<img ")){
					img = sdescription.substring(sdescription.indexOf("<img "));
	

					String cleanUp = img.substring(0,img.indexOf(">")+1);
					
					img = img.substring(img.indexOf("src =")+5);
					System.out.println("IMAGEURL>>>"+img);
					String part1 = img.split(">")[0];
					img = part1.trim().replaceFirst(SRC_VALUE, "$2$3");
					img = img.replace("\"", "").trim();
					if(img.endsWith("/")){
						img = img.substring(0, img.length()-1);
					}
					

					sdescription = sdescription.replace(cleanUp, "");

				

				
				System.out.println("IMAGEURL1111>>>"+img);
				System.out.println("DESCRIPTION>>>"+sdescription);
			}		
			
			
		}
		
			
			// A missing or empty URL, or any URL containing "gif", gets the default icon.
			if(img==null || img.equals("") || img.contains("gif")){
			img = "http://icons.iconarchive.com/icons/fasticon/smashing-feed/256/Newspaper-Feed-icon.png";
			}
			
		Picasso.with(context).load(img)
			.into(imageView);
		return rowView;
	}
}
