/*
 * Plain id and name holder with no Gson annotations, so any JSON mapping goes by the field names
 * id and name; toString lists both.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

public class BaseItemClass {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "BaseItemClass{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
