/*
 * Holds the parts of a forEach loop region entry: the locals, phasers, places and loop domain,
 * plus the region exit from the superclass. Phasers may be null and are then created lazily as a
 * LinkedList by the add methods, while locals and places must already be non-null before they are
 * added to or searched. getUseBoxes gathers the use boxes of places, phasers, the domain and the
 * locals, so the domain must be set before it or clone is called. clone shares the lists and the
 * exit but clones the domain.
 */
package soot.HjToJimple.jimple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import soot.HjToJimple.util.HjValueBox;
import soot.HjToJimple.util.LoopDomain;
import soot.HjToJimple.util.Phaser;
import soot.HjToJimple.util.Place;
import soot.Local;
import soot.RefType;
import soot.Type;

/**
 * A class intended to represent a HjLoop region.
 * 
 */
public class HjForEachRegionExpr extends HjRegionEntry implements ForEachRegionExpr {

  /**
   * Locals are reported as uses by wrapping each in a new HjValueBox inside getUseBoxes.
   */
  protected List<Local> locals;

  /**
   * May be null if a constructor was given null; every phaser method treats null as an empty list.
   */
  protected List<Phaser> phasers;

  protected List<Place> places;

  protected LoopDomain domains;

  /**
   * Constructs an empty ForEachRegionExpr.
   */
  public HjForEachRegionExpr() {
    this.locals = new ArrayList<Local>();
    this.phasers = new ArrayList<Phaser>();
    this.places = new ArrayList<Place>();
  }

  /**
   * Constructs a ForEachRegionExpr with the given locals, phasers, places and domains.
   */
  public HjForEachRegionExpr(List<Local> locals, List<Phaser> phasers, List<Place> places,
      LoopDomain domains) {
    // The lists are stored as given, not copied, so later changes made by the caller show up in
    // this region.
    this.locals = locals;
    this.phasers = phasers;
    this.places = places;
    this.domains = domains;
  }

  /**
   * Constructs an RegionExpr with the given entry and exit.
   */
  public HjForEachRegionExpr(List<Local> locals, List<Phaser> phasers, List<Place> places,
      LoopDomain domains, RegionExit regionExit) {
    this.locals = locals;
    this.phasers = phasers;
    this.places = places;
    this.domains = domains;
    this.regionExit = regionExit;
  }

  public void addLocal(Local local) {
    this.locals.add(local);
  }

  public List<Local> getLocals() {
    return this.locals;
  }

  public void addLocals(List<Local> localList) {
    this.locals.addAll(localList);
  }

  public void setLocals(List<Local> localList) {
    this.locals = localList;
  }

  public void setPhasers(List<Phaser> phaserList) {
    this.phasers = phaserList;
  }

  /**
   * A null list yields a fresh empty list, so adding to that result does not reach this region.
   */
  public List<Phaser> getPhasers() {
    if (this.phasers != null) {
      return this.phasers;
    }
    return new ArrayList<Phaser>();
  }

  public void setDomains(LoopDomain domains) {
    this.domains = domains;
  }

  public LoopDomain getDomains() {
    return this.domains;
  }

  /**
   * Membership uses equals, so a phaser already present is not added twice and false is returned.
   */
  public boolean addPhaser(Phaser phaser) {
    if (this.phasers == null) {
      this.createPhaserList();
    }
    if (this.phasers.contains(phaser)) {
      return false;
    } else {
      this.phasers.add(phaser);
      return true;
    }
  }

  private void createPhaserList() {
    this.phasers = new LinkedList<Phaser>();
  }

  public void addPhasers(List<Phaser> phaserList) {
    if (this.phasers == null) {
      this.createPhaserList();
    }
    this.phasers.addAll(phaserList);    
  }
  
  public boolean removePhaser(Phaser phaser) {
    if (this.phasers != null) {
      if (this.phasers.contains(phaser)) {
        this.phasers.remove(phaser);
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public boolean hasPhaser(Phaser phaser) {
    if (this.phasers == null) {
      return false;
    }
    return this.phasers.contains(phaser);
  }

  public void setPlaces(List<Place> places) {
    this.places = places;
  }

  public List<Place> getPlaces() {
    return this.places;
  }

  /**
   * A null place and a duplicate both return false and leave the list unchanged.
   */
  public boolean addPlace(Place place) {
    if (place != null) {
      if (!this.places.contains(place)) {
        this.places.add(place);
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike addPlace, this appends every element, including nulls and places already present.
   */
  public void addPlaces(List<Place> placeList) {
    this.places.addAll(placeList);    
  }
  
  /**
   * Removes only the first equal occurrence.
   */
  public boolean removePlace(Place place) {
    if (this.places.contains(place)) {
      this.places.remove(place);
      return true;
    } else {
      return false;
    }
  }

  public boolean hasPlace(Place place) {
    return this.places.contains(place);
  }

  /**
   * Boxes come in a fixed order: places, then phasers, then the domain, then one box per local;
   * for two places with one box each, no phasers and one local, the domain's boxes sit between
   * index 2 and the last entry.
   */
  public List getUseBoxes() {
    ArrayList useBoxesList = new ArrayList();

    for (Iterator<Place> placeIter = this.places.iterator(); placeIter.hasNext();) {
      useBoxesList.addAll((placeIter.next()).getUseBoxes());
    }

    if (this.phasers != null) {
      for (Iterator phaserIter = this.phasers.iterator(); phaserIter.hasNext();) {
        useBoxesList.addAll(((Phaser) phaserIter.next()).getUseBoxes());
      }
    }

    // Throws NullPointerException if domains was never set, as with the no-argument constructor.
    useBoxesList.addAll(this.domains.getUseBoxes());

    for (Iterator<Local> localIter = this.locals.iterator(); localIter.hasNext();) {
      useBoxesList.add(new HjValueBox(localIter.next()));
    }

    return useBoxesList;
  }

  @Override
  public Type getType() {
    return RefType.v();
  }

  @Override
  public Object clone() {
    // The clone shares the same locals, phasers and places lists, so adding to one region's list
    // also changes the other.
    return new HjForEachRegionExpr(locals, phasers, places, domains.clone(), regionExit);
  }

  @Override
  public String toString() {
    // For locals a and b this starts "ForEachRegion Entry Locals: a b " and a null domain prints
    // as "null".
    String result = entryType() + "Region Entry Locals: ";
    for (Iterator<Local> localIter = this.locals.iterator(); localIter.hasNext();) {
      result = result + localIter.next() + " ";
    }
    result = result + "\n Region Loop Domains: " + this.domains;

    result = result + "\n Region Places: ";
    for (Iterator<Place> placeIter = this.places.iterator(); placeIter.hasNext();) {
      result = result + placeIter.next() + " ";
    }
    result = result + "\n Region Phasers: ";
    if (this.phasers != null) {
      for (Iterator<Phaser> phaserIter = this.phasers.iterator(); phaserIter.hasNext();) {
        result = result + phaserIter.next() + " ";
      }
    }

    return result;
  }

  /**
   * Supplies the prefix that toString puts before "Region Entry".
   */
  public String entryType() {
    return "ForEach";
  }
}
