package soot.HjToJimple.jimple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import soot.HjToJimple.util.HjValueBox;
import soot.HjToJimple.util.Place;
import soot.RefType;
import soot.Type;
import soot.Value;

/**
 * A class intended to represent a finish region. 
 * 
 */
public class HjFinishRegionExpr extends HjRegionEntry implements FinishRegionExpr {

  protected List<Place> places;

  /**
   * Stays null until the first accumulator is added; getAccumulators returns null rather than an
   * empty list until then.
   */
  protected List<HjValueBox> accumulators;

  /**
   * Constructs a FinishRegionExpr with no places.
   */
  public HjFinishRegionExpr() {
    this.places = new ArrayList<Place>();
  }

  /**
   * Constructs a FinishRegionExpr with the given places.
   */
  public HjFinishRegionExpr(List<Place> places) {
    // Keeps the caller's list, so it must be non-null and mutable for addPlace, removePlace and
    // getUseBoxes.
    this.places = places;
  }

  /** Constructs an FinishRegionExpr with the given places and exit. */
  public HjFinishRegionExpr(List<Place> places, RegionExit regionExit) {
    this.places = places;
    this.regionExit = regionExit;
  }

  /**
   * Sets the accessor places
   */
  public void setPlaces(List<Place> places) {
    this.places = places;
  }

  /**
   * Returns the accessor places
   */
  public List<Place> getPlaces() {
    return places;
  }

  /**
   * Adds the accessor place if not already present
   */
  public boolean addPlace(Place place) {
    if (this.places.contains(place)) {
      return false;
    } else {
      this.places.add(place);
      return true;
    }
  }

  /**
   * Adds the accessor places
   */
  public void addPlaces(List<Place> placeList) {
    // No duplicate check here, unlike addPlace.
    this.places.addAll(placeList);
  }
  
  /**
   * Removes accessor place
   */
  public boolean removePlace(Place place) {
    if (this.places.contains(place)) {
      // List.remove(Object) drops only the first equal element.
      this.places.remove(place);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true if finish has given accessor place
   */
  public boolean hasPlace(Place place) {
    return this.places.contains(place);
  }

  /**
   * Adds an accumulator
   * @param accumulator accumulator value
   */
  public void addAccumulator(Value accumulator) {
    if (this.accumulators == null) {
      this.accumulators = new ArrayList<HjValueBox>();
    }
    this.accumulators.add(new HjValueBox(accumulator));
  }
  
  /**
   * Adds the accumulators
   * @param accuList accumulator values
   */
  public void addAccumulators(List<Value> accuList) {
    if (this.accumulators == null) {
      this.accumulators = new ArrayList<HjValueBox>();
    }
    for (Value accuVal : accuList) {
      this.accumulators.add(new HjValueBox(accuVal));
    }
  }

  /**
   * Returns accumulators
   * @return the accumulator values, or null if none were added
   */
  public List<Value> getAccumulators() {
    // Builds a new list of the boxed values, so changing it leaves the stored boxes untouched.
    if (this.accumulators != null) {
      List<Value> accuList = new ArrayList<Value>();
      for (HjValueBox valueBox : this.accumulators) {
        accuList.add(valueBox.getValue());
      }
      return accuList;
    }
    return null;
  }

  /**
   * Accumulator boxes come first, then each place's use boxes in list order.
   */
  public List getUseBoxes() {
    ArrayList useBoxesList = new ArrayList();

    if (this.accumulators != null) {
      useBoxesList.addAll(this.accumulators);
    }

    for (Iterator<Place> placeIter = this.places.iterator(); placeIter.hasNext();) {
      useBoxesList.addAll((placeIter.next()).getUseBoxes());
    }
    
    return useBoxesList;
  }

  public Type getType() {
    return RefType.v();
  }

  @Override
  public Object clone() {
    // The copy shares this places list and exit, and starts with no accumulators.
    return new HjFinishRegionExpr(places, regionExit);
  }

  @Override
  public String toString() {
    return entryType() + "Region Entry";
  }

  public String entryType() {
    return "Finish";
  }

}
