/*
 * Scales all views at a 0.3 rate, then centers one progress view horizontally.
 */
package com.galbefen.to.mp4.video.converter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmtimtudong {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Must come before the centering, which reads the scaled width; an odd width of 201 halves
		// to 100 by integer division.
		LayoutBuilder.scaleAll(views);
		// Center the progress view horizontally
		views.get("uberprogressview1").vw.setLeft((int)((0.5 * width) - (views.get("uberprogressview1").vw.getWidth() / 2)));
	}
}
