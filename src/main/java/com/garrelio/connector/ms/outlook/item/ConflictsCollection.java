/*
 * Wraps a COM conflicts collection and turns every dispatch it hands back into a Conflict. It
 * offers a count, indexed access, first/last/next/previous navigation and a Java iterator. No
 * position is kept in this class, so getNext and getPrevious depend on whatever state the COM
 * object keeps between calls.
 */
package com.garrelio.connector.ms.outlook.item;

import com.garrelio.connector.com.ComUtil;
import com.garrelio.connector.com.ComponentObjectModelException;
import com.garrelio.connector.com.Dispatch;
import com.garrelio.connector.com.Variant;
import com.garrelio.connector.ms.outlook.util.CollectionIterator;

import java.util.Iterator;

public class ConflictsCollection {
	
	private Dispatch dispatch;
	
	public ConflictsCollection(Dispatch dispatch) {
		this.dispatch = dispatch;
	}
	
	public int getCount() {
		return dispatch.invokeGetter("Count").getInt();
	}
	
	public Conflict getItem(int nIndex) {
		// Callers pass 0-based indexes, but the COM Item method counts from one. Index 0 becomes
		// 1, so getCount() - 1 is the last valid index.
		nIndex++; // 0-based.
		Dispatch itemDispatch = dispatch.invokeMethod("Item", new Variant[] {ComUtil.createVariant(dispatch, nIndex)}).getDispatch();
		// Each lookup here and below returns null instead of a wrapper when COM gives back no
		// dispatch.
		if (itemDispatch == null) return null;
		
		return new Conflict(itemDispatch);
	}
	
	public Conflict getFirst() {
		Dispatch itemDispatch = dispatch.invokeMethod("GetFirst").getDispatch();
		if (itemDispatch == null) return null;
		
		return new Conflict(itemDispatch);
	}
	
	public Conflict getLast() {
		Dispatch itemDispatch = dispatch.invokeMethod("GetLast").getDispatch();
		if (itemDispatch == null) return null;
		
		return new Conflict(itemDispatch);
	}
	
	public Conflict getNext() {
		Dispatch itemDispatch = dispatch.invokeMethod("GetNext").getDispatch();
		if (itemDispatch == null) return null;
		
		return new Conflict(itemDispatch);
	}
	
	public Conflict getPrevious() {
		Dispatch itemDispatch = dispatch.invokeMethod("GetPrevious").getDispatch();
		if (itemDispatch == null) return null;
		
		return new Conflict(itemDispatch);
	}
	
	public Iterator iterator() throws ComponentObjectModelException {
		// The anonymous subclass only says how each raw dispatch becomes a Conflict;
		// CollectionIterator does the walking.
		return new CollectionIterator(dispatch) {			
			protected final Object createItem(Dispatch dispatch) {
				return new Conflict(dispatch);
			}			
		};
	}
}
