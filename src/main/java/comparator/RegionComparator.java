package comparator;

import com.veldelia.app.data.ProfileRegion;

import java.util.Comparator;

/**
 * Orders regions by their index letter (letters A-Z first, any other index such as "#" after),
 * then by name, so each letter's regions stand together.
 */
public class RegionComparator implements Comparator<ProfileRegion> {
    @Override
    public int compare(ProfileRegion a, ProfileRegion b) {
        String la = a.getLetter() == null ? "" : a.getLetter();
        String lb = b.getLetter() == null ? "" : b.getLetter();
        boolean xa = !la.isEmpty() && Character.isLetter(la.charAt(0));
        boolean xb = !lb.isEmpty() && Character.isLetter(lb.charAt(0));
        if (xa != xb) {
            return xa ? -1 : 1;
        }
        int byLetter = la.compareToIgnoreCase(lb);
        if (byLetter != 0) {
            return byLetter;
        }
        String na = a.getName() == null ? "" : a.getName();
        String nb = b.getName() == null ? "" : b.getName();
        return na.compareToIgnoreCase(nb);
    }
}
