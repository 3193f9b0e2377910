package unnamed;

final class CameraStates {
    static final int initialState = 0;
}
