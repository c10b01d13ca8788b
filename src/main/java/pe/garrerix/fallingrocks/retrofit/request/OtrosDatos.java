/*
 * Device-details payload that Gson writes under the key modelo inside a promo-code request.
 */
package pe.garrerix.fallingrocks.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pe.garrerix.fallingrocks.utils.Utils;

public class OtrosDatos {

    @Expose
    @SerializedName("modelo")
    private String modelo;

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String buildModelo() {
        try {
            // Joins labeled Utils values with no separator between entries; if any call throws,
            // the assignment never runs, so modelo keeps its earlier value while the method
            // returns an empty string.
            modelo = "Device Name: " + Utils.getdeviceName()
                    + "Model: " + Utils.getModel()
                    + "Manufacturer: " + Utils.getManufacturer()
                    + "Device: " + Utils.getDevice()
                    + "Board: " + Utils.getBoard()
                    + "Hardware: " + Utils.getHardware()
                    + "Brand: " + Utils.getBrand();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return modelo;
    }
}
