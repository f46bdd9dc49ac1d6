package com.media.RadugaTVBox;

/**
 * Интерфейс для действий
 * 
 */
public interface ActionCallback {
	
	/**
	 * Произвести заданное действие
	 */
	void perform();
}
