/*
 * Scales all views at a 0.3 rate, then centers two buttons within the given width.
 */
package com.galbefen.to.mp4.video.converter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmchonfile {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		// Center both buttons horizontally
		views.get("cmdconvert").vw.setLeft((int)((0.5 * width) - (views.get("cmdconvert").vw.getWidth() / 2)));
		views.get("cmdweb").vw.setLeft((int)((0.5 * width) - (views.get("cmdweb").vw.getWidth() / 2)));
	}
}
