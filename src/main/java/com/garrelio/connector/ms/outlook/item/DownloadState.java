/*
 * Two-valued download state, header only (0) or full item (1). getById turns a raw code into the
 * shared constant, and the predicates test against each one.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * 
 * Specifies the downloading state of the message or conversation. 
 *   
 */
public class DownloadState extends AbstractType{

	/**
	 * Download header only.
	 */
	public static final DownloadState HEADER_ONLY = new DownloadState(0);
	
	/**
	 * Download full item
	 */
	public static final DownloadState FULL_ITEM = new DownloadState(1);

	
   private DownloadState(final int typeValue) {
	   super(typeValue);
   }

   public static DownloadState getById(final int typeValue) {
      if (HEADER_ONLY.mTypeValue == typeValue) {
         return HEADER_ONLY;

      } else if (FULL_ITEM.mTypeValue == typeValue) {
    	  return FULL_ITEM;

      } else {
         // Codes other than 0 and 1 return null rather than a default state.
         return null;
      }
   }
   
   public boolean isHeaderOnly() {
	   return AbstractType.equals(this, HEADER_ONLY);
   }
   
   public boolean isFullItem() {
	   return AbstractType.equals(this, FULL_ITEM);
   }
}
