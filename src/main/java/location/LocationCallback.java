package location;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * Told the result of one location request.
 */
public interface LocationCallback {
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
