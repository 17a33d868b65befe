package unnamed;

public class AccountPresenter {
}
