package unnamed;

/**
 * Detail of a wedding business requested without its travel part (travelFlag "0").
 */
public class DetailWithoutTravelParser extends WeddingDetailParser {
    public DetailWithoutTravelParser() {
        super(false);
    }
}
